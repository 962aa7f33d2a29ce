// Stand-in: kotlinx.coroutines' and kotlin's coroutine types under the names the files give them
// (type aliases, so every real scope, collector, flow, job or context is one).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias ei0 = kotlin.coroutines.CoroutineContext
typealias vh3 = kotlinx.coroutines.Job
typealias JobRef = kotlinx.coroutines.Job
typealias xy = kotlinx.coroutines.channels.BufferOverflow
typealias u11 = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias pu2 = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias ProducerChannel = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias ProducerChannelImpl = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias oc2 = kotlinx.coroutines.sync.Mutex
typealias t11 = kotlinx.coroutines.flow.Flow<Any?>
typealias pc3 = kotlinx.coroutines.flow.Flow<Any?>
typealias gi3 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>

/** kotlin.Result's failure case under the name OutcomeFailure (m03 is the same). */
typealias OutcomeFailure = Result.Failure
typealias StreamProducerScope = kotlinx.coroutines.channels.ProducerScope<Any?>

/** An onClick-style callback. */
typealias Action = () -> Unit
