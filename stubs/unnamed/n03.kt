// Stand-in: kotlin.Result (boxed, as a suspending call returning a Result resumes with it) under its
// minified name n03, its failure case under m03; g reads the raw value, n03.a is exceptionOrNull on
// a raw value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

typealias n03 = Result<Any?>
typealias m03 = Result.Failure

/** The raw value: the result's value, or its m03 failure. */
val Result<Any?>.g: Any?
    get() = if (isFailure) Result.Failure(exceptionOrNull()!!) else getOrNull()

/** The raw value under the name SuspendTask's kinds read (Outcome.value). */
val Result<Any?>.value: Any? get() = g

/** exceptionOrNull on a raw result. */
fun Result.Companion.a(result: Any?): Throwable? = (result as? Result.Failure)?.exception
