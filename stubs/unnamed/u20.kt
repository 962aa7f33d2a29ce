// Stand-in: kotlinx.coroutines' ChannelFlowTransformLatest under its minified name, built as
// u20(transform, flow, context, capacity, onBufferOverflow): the flow's transformLatest with that
// buffer and context; hands on to kotlinx.coroutines.flow.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

@Suppress("UNCHECKED_CAST")
class u20(transform: Any?, flow: Flow<Any?>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    Flow<Any?> by flow.transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
        .buffer(capacity, onBufferOverflow).flowOn(context)
