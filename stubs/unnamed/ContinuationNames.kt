// Stand-in: kotlin.coroutines.Continuation under the other names the files give it (type aliases,
// so every real continuation is one).
package unnamed

typealias Continuation3 = kotlin.coroutines.Continuation<Any?>
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
