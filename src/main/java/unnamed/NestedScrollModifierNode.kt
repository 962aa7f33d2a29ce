/*
 * A Compose modifier node that links a ScrollConnection into a chain of nested nodes. Pre-scroll
 * and pre-fling go to the nearest ancestor node first, and this connection gets what is left.
 * Post-scroll and post-fling let this connection consume first and then pass the remainder upward.
 * findParent finds that ancestor by walking the modifier chains up the layout tree. onAttach and
 * onDetach keep the shared FallbackDelayProvider pointed at this node and its scope. onDetach also
 * records the parent, so that a post-fling arriving after detach can still reach it.
 */
package unnamed

class NestedScrollModifierNode(var connection: ScrollConnection, dispatcher: FallbackDelayProvider?) : ModifierNodeBase(), KeyedTraversable, ScrollConnection
{
    // findParent compares this key together with the exact class, so only nodes of this class are
    // accepted as parents.
    val key: String
    // Set in onDetach and cleared in onAttach; only onPostFling reads it, and only while the node
    // is detached.
    var resolvedParent: NestedScrollModifierNode?
    var nestedDispatcher: FallbackDelayProvider

    override fun traverseKey(): Any = key

    init
    {
        key = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
        resolvedParent = null
        // Without a given provider, each node creates its own, so nestedDispatcher is never null.
        nestedDispatcher = dispatcher ?: FallbackDelayProvider()
    }

    override fun onPreScroll(source: Int, available: Long): Long
    {
        val parentNode = if (isAttached) findParent() else null
        val parentConsumed: Long = parentNode?.onPreScroll(source, available) ?: 0L
        // With 100 available on one axis, if the parent takes 30 the connection is offered 70; if
        // it then takes 20, the method reports 50.
        return OffsetMath.add(parentConsumed, connection.onPreScroll(source, OffsetMath.subtract(available, parentConsumed)))
    }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long
    {
        val selfConsumed: Long = connection.onPostScroll(consumed, available, source)
        val parentNode = if (isAttached) findParent() else null
        // The parent sees consumed increased and available reduced by this node's share: with
        // consumed 10 and available 40, if this node takes 15, the parent receives 25 and 25.
        return OffsetMath.add(selfConsumed, parentNode?.onPostScroll(OffsetMath.add(consumed, selfConsumed), OffsetMath.subtract(available, selfConsumed), source) ?: 0L)
    }

    override suspend fun onPreFling(available: Long): VelocityValue {
        val parentNode: NestedScrollModifierNode?
        parentNode = if (isAttached) findParent() else null
        val parentConsumed: Long
        if ((parentNode == null)) parentConsumed = 0L
        else parentConsumed = parentNode.onPreFling(available).packedValue
        val remaining = VelocityValue.subtract(available, parentConsumed)
        val selfConsumed = connection.onPreFling(remaining)
        return VelocityValue(VelocityValue.add(parentConsumed, selfConsumed.packedValue))
    }

    override suspend fun onPostFling(consumed: Long, available: Long): VelocityValue {
        val selfConsumed: Long
        val parentConsumed: Long
        selfConsumed = connection.onPostFling(consumed, available).packedValue

        // Once detached, fall back to the parent resolved at detach time
        val parentNode = if (isAttached) findParent() else resolvedParent
        if (parentNode == null) parentConsumed = 0L
        else parentConsumed = parentNode.onPostFling(VelocityValue.add(consumed, selfConsumed), VelocityValue.subtract(available, selfConsumed)).packedValue
        return VelocityValue(VelocityValue.add(selfConsumed, parentConsumed))
    }

    override fun onAttach()
    {
        val provider = nestedDispatcher
        // This node claims the provider as primary, clears any remembered parent, and sets the
        // provider's dispatcher to this node's scope.
        provider.primary = this
        provider.secondary = null
        resolvedParent = null
        provider.dispatcherProvider = NodeLambda(this, 6)
        provider.dispatcher = requireScope()
    }

    override fun onDetach()
    {
        val noScope = NestedScrollDefaults.noScopeProvider
        val holder = ValueHolder()
        NodeHelpers.traverseAncestors(this, AncestorCollector(holder, 4))
        // The ancestor that traverseAncestors places in the holder is kept so that onPostFling can
        // use it after detach.
        resolvedParent = holder.value as NestedScrollModifierNode?
        val provider: FallbackDelayProvider = nestedDispatcher
        provider.secondary = resolvedParent
        // The provider is released only if this node still owns it; a node that has taken it over
        // keeps it.
        if (provider.primary == this)
        {
            provider.primary = null
            provider.dispatcher = null
            provider.dispatcherProvider = noScope
        }
    }

    // Prefers the nearest ancestor's scope, found recursively, while that scope is active;
    // otherwise it uses the provider's dispatcher, which onDetach clears.
    fun resolveScope(): TaskScope?
    {
        val parentNode = findParent()
        val parentScope: TaskScope? = parentNode?.resolveScope()
        if (parentScope != null && ScopeUtils.isActive(parentScope))
        {
            return parentScope
        }
        return nestedDispatcher.dispatcher
    }

    // Walks up the node tree and returns the nearest ancestor of this exact class sharing the traverse key
    fun findParent(): NestedScrollModifierNode?
    {
        // A detached node reports no parent, so the scroll and fling methods treat it as the root.
        if (!isAttached) return null
        if (!node.isAttached)
        {
            Checks.fail("visitAncestors called on an unattached node")
        }
        // The search starts at this node's parent in its own chain, then continues from the tail
        // of each ancestor layout node's chain.
        var current: ModifierNodeBase? = node.parent
        var treeNode: TreeNode? = NodeTraversal.requireTreeNode(this)
        while (treeNode != null)
        {
            // A tree node whose aggregate kind set lacks the tested bit is skipped as a whole.
            if ((treeNode.chain.head.aggregateChildKindSet and 262144) != 0)
            {
                while (current != null)
                {
                    if ((current.kindSet and 262144) != 0)
                    {
                        var candidate: ModifierNodeBase? = current
                        var stack: GrowableArray? = null
                        while (candidate != null)
                        {
                            if (candidate is KeyedTraversable)
                            {
                                // Both the key and the exact class must match, so a subclass is
                                // never returned.
                                if (key == candidate.traverseKey() && NestedScrollModifierNode::class.java == candidate.javaClass)
                                {
                                    return candidate as NestedScrollModifierNode
                                }
                            }
                            // Inside a delegating node, delegates that carry the bit are searched.
                            // With exactly one such delegate the loop continues on it directly;
                            // with more, all of them go onto a stack that is popped later.
                            if ((candidate.kindSet and 262144) != 0 && candidate is DelegatingModifierNode)
                            {
                                var delegate: ModifierNodeBase? = candidate.firstDelegate
                                var count = 0
                                while (delegate != null)
                                {
                                    if ((delegate.kindSet and 262144) != 0)
                                    {
                                        count++
                                        if (count == 1) candidate = delegate
                                        else
                                        {
                                            // When a second delegate that matches appears, the
                                            // first one, still held in candidate, is pushed along
                                            // with it.
                                            if (stack == null) stack = GrowableArray(0, arrayOfNulls<ModifierNodeBase>(16))
                                            if (candidate != null)
                                            {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            // Takes the next delegate from the stack; a null or empty stack ends
                            // the search inside this modifier node.
                            candidate = NodeTraversal.popOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            treeNode = treeNode.parentNode()
            // After a tree node is finished, the walk resumes at the tail of the parent's chain.
            current = treeNode?.chain?.tail
        }
        return null
    }
}
