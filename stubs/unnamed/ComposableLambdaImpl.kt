// Stand-in: Compose's ComposableLambdaImpl (kb0; ComposableBlock) for the plain UI runtime: a composable lambda
// held under a key. Invoking it calls the held block (a Function2/3/4 of the tree taking (..., composer, changed))
// inside a group of its key.
package unnamed

open class ComposableLambdaImpl(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField var block: Any?) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {

    fun update(block: Any?) { this.block = block }

    /** Calls the block with as many of the trailing arguments as it takes (a scope-less block drops the scope). */
    @Suppress("UNCHECKED_CAST")
    private fun call(composer: Any?, vararg args: Any?): Any? {
        val c = composer as? ComposerImpl
        // Compose opens a restart group, adds changed bits and calls the block at exactly its
        // arity. Here a plain group is opened, changed passes through as is, tracked is ignored,
        // and a block that takes fewer arguments gets the trailing ones.
        c?.startGroup(key)
        try {
            val n = args.size
            val b = block
            for (k in n downTo 2) if (FunctionCalls.accepts(b, k)) return FunctionCalls.call(b, *args.copyOfRange(n - k, n))
            throw IllegalStateException("Not a composable lambda: $b")
        } finally {
            c?.endGroup()
        }
    }

    /** (composer, changed) */
    override fun invoke(p1: Any?, p2: Any?): Any? = call(p1, p1, p2)
    /** (arg, composer, changed) */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(p2, p1, p2, p3)
    /** (arg1, arg2, composer, changed) */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = call(p3, p1, p2, p3, p4)

    /** Minified names: b(arg, composer, changed), c(arg1, arg2, composer, changed), combine(composer, changed). */
    fun b(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3)
    fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)
    fun combine(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
    fun q(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)
}

open class kb0(key: Int, tracked: Boolean, block: Any?) : ComposableLambdaImpl(key, tracked, block)
