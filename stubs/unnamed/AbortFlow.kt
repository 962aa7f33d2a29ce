// Stand-in: kotlinx.coroutines' AbortFlowException under its minified name d (built as d(owner)):
// thrown by a collector to stop collecting early; the exception is kotlinx.coroutines' own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

fun d(owner: Any): Throwable = AbortFlowException(owner)
