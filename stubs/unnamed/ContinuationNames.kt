// Stand-in: kotlin.coroutines.Continuation under the other names the files give it (type aliases,
// so every real continuation is one).
package unnamed

typealias Continuation2 = kotlin.coroutines.Continuation<Any?>
typealias Continuation3 = kotlin.coroutines.Continuation<Any?>
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias ResumeHandle = kotlin.coroutines.Continuation<Any?>
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
typealias ResumableContinuation = kotlin.coroutines.Continuation<Any?>
typealias ResumeTarget = kotlin.coroutines.Continuation<Any?>
typealias TaskDelegate = kotlin.coroutines.Continuation<Any?>
