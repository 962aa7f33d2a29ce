// Stand-in: ApiService's suspend calls in the explicit-continuation form the files' hand-written state machines
// use (as compiled Kotlin calls them); each hands on to the Retrofit suspend method.
package unnamed

import kotlin.coroutines.Continuation

/** register(request) called with the caller's continuation: the result or COROUTINE_SUSPENDED. */
fun ApiService.register(request: RegisterRequest, continuation: Continuation<*>): Any? =
    suspendCall(continuation) { register(request) }
