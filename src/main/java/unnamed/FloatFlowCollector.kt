package unnamed

class FloatFlowCollector(
    val target: sx2,
    val flow: gx,
    val gate: gd3,
    val threshold: Float,
) : suspend (rb, lm0) -> Unit {

    override suspend fun invoke(scope: rb, ignored: lm0) {
        val wrapped = lb(gate, scope, 3)
        // Each invocation replaces target.g with the result of flow.a; the second argument is
        // never read.
        target.g = flow.a(wrapped, threshold)
    }
}
