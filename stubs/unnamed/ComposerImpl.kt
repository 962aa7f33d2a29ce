// Stand-in: Compose's composer (ComposerImpl), the one composer of the plain UI runtime that stands in for
// Jetpack Compose here. It runs composition with a positional slot memory (groups keyed by their key and
// order; remembered values and `changed` slots by call order within a group), keeps composition locals, and
// builds a tree of LayoutNode that the CompositionRoot shows as Android views. Every pass recomposes the
// whole root, so nothing is skipped. Minified members are thin methods beside the full ones.
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidedValue

/** One group of the slot memory: its key, its slots in call order, its child groups in call order. */
class SlotGroup(@JvmField val key: Int) {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField val children = ArrayList<SlotGroup>()
}

open class ComposerImpl internal constructor(@JvmField val root: CompositionRoot) {

    companion object {
        /** The one "nothing remembered yet" marker. */
        @JvmField val Empty: EmptyValue = EmptyValue()
        private val current = ThreadLocal<ComposerImpl?>()

        /** The composer composing on this thread, or null outside composition. */
        @JvmStatic fun current(): ComposerImpl? = current.get()

        @JvmStatic fun requireCurrent(): ComposerImpl =
            current.get() ?: throw IllegalStateException("Composable called outside composition")
    }

    private class Frame(val old: SlotGroup?, val group: SlotGroup) {
        var oldChild = 0
        var slot = 0
    }

    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<LayoutNode>()
    private val localsStack = ArrayList<LocalsMap>()

    /** Always true: every pass builds a new node tree (views are reused when shown). */
    @JvmField var inserting: Boolean = true
    @JvmField var T: Boolean = true
    @JvmField var compoundKeyHash: Long = 0
    @JvmField var U: Long = 0
    @JvmField var keyHash: Long = 0
    /** Defaults of a restart group are always recomputed, and nothing is skipped. */
    @JvmField var defaultsInvalid: Boolean = true
    fun defaultsInvalid(): Boolean = true
    @JvmField var skipping: Boolean = false

    // ---- a pass ---------------------------------------------------------------------------------

    internal fun compose(oldRoot: SlotGroup?, rootNode: LayoutNode, locals: LocalsMap,
                         content: () -> Unit): SlotGroup {
        val newRoot = SlotGroup(0)
        frames.clear(); nodes.clear(); localsStack.clear()
        frames.add(Frame(oldRoot, newRoot))
        nodes.add(rootNode)
        localsStack.add(locals)
        val previous = current.get()
        current.set(this)
        try {
            content()
        } finally {
            current.set(previous)
        }
        return newRoot
    }

    private fun top(): Frame = frames[frames.size - 1]

    private fun updateKeyHash() {
        // The result is not Compose's compoundKeyHash, which is an Int built by rotate and xor.
        // Here it is a Long over the open group keys. For example, the root key 0 and then key 5
        // give 5, and a further key 7 gives 5*31+7=162.
        var h = 0L
        for (f in frames) h = h * 31 + f.group.key
        compoundKeyHash = h; U = h; keyHash = h
    }

    // ---- groups ---------------------------------------------------------------------------------

    fun startGroup(key: Int) {
        val f = top()
        var match: SlotGroup? = null
        val old = f.old
        if (old != null) {
            var i = f.oldChild
            while (i < old.children.size) {
                if (old.children[i].key == key) { match = old.children[i]; f.oldChild = i + 1; break }
                i++
            }
        }
        val g = SlotGroup(key)
        f.group.children.add(g)
        frames.add(Frame(match, g))
        updateKeyHash()
    }

    fun startGroup(key: Int, dataKey: Any?) = startGroup(31 * key + (dataKey?.hashCode() ?: 0))

    /** Ends the current group. Some files end a restart group under this name, so it returns the scope too. */
    fun endGroup(): zw2? {
        if (frames.size > 1) frames.removeAt(frames.size - 1)
        updateKeyHash()
        // The result is always a new scope and never null. Compose's endRestartGroup gives null
        // for a scope that read no state.
        return zw2()
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() { endGroup() }
    /** end(isNode) under the names endGroup / endReplaceGroup some files give it. */
    fun endGroup(isNode: Boolean) = end(isNode)
    fun endReplaceGroup(isNode: Boolean) = end(isNode)
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() { endGroup() }
    fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    fun endMovableGroup() { endGroup() }
    fun beginGroup(key: Int) = startGroup(key)
    fun startDefaults() = startGroup(-127)
    fun endDefaults() { endGroup() }

    fun startRestartGroup(key: Int): ComposeContext {
        startGroup(key)
        return this as ComposeContext
    }

    /** Ends a restart group; the scope's own recompose block is kept but unused (the root recomposes whole). */
    fun endRestartGroup(): zw2? = endGroup()

    /** Ends a group (false) or the node started by startReusableNode/startNode (true). */
    fun end(isNode: Boolean) {
        if (isNode) endNode() else endGroup()
    }

    // ---- skipping: nothing is skipped, every pass runs every body ----------------------------------

    fun skipping(changedBit: Int, mayRun: Boolean): Boolean = true
    fun shouldCompose(changedBit: Int, mayRun: Boolean): Boolean = true
    fun shouldExecute(changedBit: Int, mayRun: Boolean): Boolean = true
    fun shouldRun(changedBit: Int, mayRun: Boolean): Boolean = true
    fun shouldCompose(): Boolean = true
    fun skipToGroupEnd() {}
    fun skipGroup() {}
    fun skipCurrentGroup() {}

    // ---- slots ----------------------------------------------------------------------------------

    /** The value remembered at this call position in the previous pass, or [Empty]. */
    fun rememberedValue(): Any? {
        val f = top()
        val idx = f.slot++
        val old = f.old
        // Although inserting is always true, this reads the slot kept from the previous pass.
        // Compose returns Empty whenever it is inserting.
        val v = if (old != null && idx < old.slots.size) old.slots[idx] else Empty
        f.group.slots.add(v)
        return v
    }

    /** Replaces the value of the slot just read by rememberedValue (or adds one). */
    fun updateRememberedValue(value: Any?) {
        val f = top()
        // Values that are RememberObserver get no onRemembered or onForgotten calls here, unlike
        // in Compose.
        if (f.slot > 0) f.group.slots[f.slot - 1] = value else { f.group.slots.add(value); f.slot++ }
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) { updateRememberedValue(value); return true }
        return false
    }

    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) { updateRememberedValue(value); return true }
        return false
    }
    fun changedInt(value: Int): Boolean = changed(value)
    fun changedBoolean(value: Boolean): Boolean = changed(value)
    fun valueChanged(value: Any?): Boolean = changed(value)
    fun instanceChanged(value: Any?): Boolean = changedInstance(value)
    fun hasChanged(value: Any?): Boolean = changed(value)
    fun remembered(): Any? = rememberedValue()
    fun storeRemembered(value: Any?) = updateRememberedValue(value)

    /** remember { } at this position: the stored value, or calc()'s, stored. */
    fun <T> cache(invalid: Boolean, calc: () -> T): T {
        var v = rememberedValue()
        if (invalid || v === Empty) { v = calc(); updateRememberedValue(v) }
        @Suppress("UNCHECKED_CAST") return v as T
    }

    // ---- composition locals ---------------------------------------------------------------------

    fun currentCompositionLocalMap(): LocalsMap = localsStack[localsStack.size - 1]
    fun currentLocals() = currentCompositionLocalMap()
    fun localMap() = currentCompositionLocalMap()
    fun currentLocalMap() = currentCompositionLocalMap()

    /** The local's value here (the argument is a CompositionLocal under any of its names). */
    fun consume(local: Any?): Any? {
        val map = currentCompositionLocalMap()
        return if (map.containsKey(local)) map[local] else (local as CompositionLocal<*>).defaultValue()
    }
    fun readLocal(local: Any?): Any? = consume(local)
    fun read(local: Any?): Any? = consume(local)

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        val map = LocalsMap(currentCompositionLocalMap())
        for (v in values) map[v.compositionLocal] = v.value
        localsStack.add(map)
        startGroup(201)
    }
    fun startProvider(value: ProvidedValue<*>) = startProviders(arrayOf(value))
    fun endProviders() {
        endGroup()
        if (localsStack.size > 1) localsStack.removeAt(localsStack.size - 1)
    }
    fun endProvider() = endProviders()

    // ---- nodes ----------------------------------------------------------------------------------

    /** The node now receiving children (the innermost started node, or the root). */
    val currentNode: LayoutNode get() = nodes[nodes.size - 1]

    fun startReusableNode() = startGroup(125)
    fun startNode() = startReusableNode()
    fun beginReusableNode() = startReusableNode()

    /** Creates the node from its factory (a Function0, e.g. NodeFactories.Constructor) and enters it. */
    fun createNode(factory: Any?) {
        // A factory that is not a Function0, or that makes something other than a LayoutNode,
        // yields a plain LayoutNode here. Compose calls the typed factory as given.
        val made = if (factory is Function0<*>) factory.invoke() else null
        enterNode(made as? LayoutNode ?: LayoutNode())
    }
    fun makeNode(factory: Any?) = createNode(factory)

    /** Never reached while inserting is always true; enters a plain node so the structure stays balanced. */
    fun useNode() = enterNode(LayoutNode())
    fun reuseNode() = useNode()

    /** Adds [node] to the current node and makes it the parent of what follows until endNode. */
    fun enterNode(node: LayoutNode) {
        val map = currentCompositionLocalMap()
        if (map.containsKey(androidx.compose.ui.platform.LocalLayoutDirection))
            node.layoutDirection = map[androidx.compose.ui.platform.LocalLayoutDirection] as androidx.compose.ui.unit.LayoutDirection?
        currentNode.children.add(node)
        nodes.add(node)
    }

    fun endNode() {
        if (nodes.size > 1) nodes.removeAt(nodes.size - 1)
        endGroup()
    }
    fun finishNode(isNode: Boolean) = end(isNode)
    fun endNode(isNode: Boolean) = end(isNode)

    /** Emits a leaf or container node with its own group: start, enter, run content, end. */
    fun emit(node: LayoutNode, content: (() -> Unit)? = null) {
        startReusableNode()
        enterNode(node)
        content?.invoke()
        endNode()
    }

    // ---- minified names (thin methods beside the full ones) -------------------------------------

    fun O(changedBit: Int, mayRun: Boolean): Boolean = skipping(changedBit, mayRun)
    fun R() = skipToGroupEnd()
    fun X(key: Int) = startReplaceGroup(key)
    fun Y(key: Int): ComposeContext = startRestartGroup(key)
    fun V(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun p(isNode: Boolean) = end(isNode)
    fun r(): zw2? = endRestartGroup()
    fun L(): Any? = rememberedValue()
    fun g0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun j(local: Any?): Any? = consume(local)
    fun l(): LocalsMap = currentCompositionLocalMap()
    fun a0() = startReusableNode()
    fun k(factory: Any?) = createNode(factory)
    fun j0() = useNode()
}

/** The composition locals in force (Compose's PersistentCompositionLocalMap, op2 / LocalValueMap / LocalMap). */
class LocalsMap(from: Map<CompositionLocal<*>, Any?> = emptyMap()) : HashMap<CompositionLocal<*>, Any?>(from), op2, LocalValueMap, LocalMap
interface op2
interface LocalValueMap
interface LocalMap
