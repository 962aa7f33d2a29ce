// Stand-in: kotlinx.coroutines' ReadonlySharedFlow (asSharedFlow) under the name SocketSession gives it.
package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** A read-only view of the session's outbox. */
class OutboxQueue(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
