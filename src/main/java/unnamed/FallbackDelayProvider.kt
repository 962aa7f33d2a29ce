/*
 * Routes two suspend calls through the value of node?.e1(), answering v34(0L) whenever no receiver
 * is found, and supplies an ni0 from scopeProvider with kf2.b as the default.
 */
package unnamed

class FallbackDelayProvider {

    var node: jf2? = null
    var lastKnownParent: jf2? = null
    var scope: ni0? = null
    var scopeProvider: v71 = mx1(this, 5)

    suspend fun delayWithFallback(consumed: v34, available: v34): v34 {
        // Without a parent of the node, the last known parent handles the call.
        val result = if (node?.e1() == null) {
            lastKnownParent?.u0(consumed, available)
        } else {
            node?.e1()?.u0(consumed, available)
        }
        // A null node with a null lastKnownParent also ends here with v34(0L).
        return result ?: v34(0L)
    }

    suspend fun delayPrimary(available: v34): v34 {
        val parentNode = node?.e1()
        return parentNode?.r0(available) ?: v34(0L)
    }

    fun getDispatcher(): ni0 {
        return (scopeProvider.p() as ni0?) ?: kf2.b
    }
}
