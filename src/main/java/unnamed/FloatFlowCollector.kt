package unnamed

import kotlin.jvm.internal.Ref

class FloatFlowCollector(
    val target: Ref.FloatRef,
    val flow: gx,
    val gate: gd3,
    val threshold: Float,
) : suspend (rb, lm0) -> Unit {

    override suspend fun invoke(scope: rb, ignored: lm0) {
        val wrapped = lb(gate, scope, 3)
        // Each invocation replaces target.element with the result of flow.a; the second argument is
        // never read.
        target.element = flow.a(wrapped, threshold)
    }
}
