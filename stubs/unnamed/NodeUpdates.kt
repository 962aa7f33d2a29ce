// Stand-in: Compose's node updating (Updater.set, ComposeUiNode's setters and constructor, materializeModifier)
// under the names the decompiled files give them. A setter applies its value to the node being filled
// (ComposerImpl.currentNode); materializing a modifier gives the modifier itself.
package unnamed

import androidx.compose.ui.Modifier as UiMod

/** One of ComposeUiNode's setters, as the two-argument function (node, value) the files pass around. */
class NodeSetter private constructor(private val what: Int) : NodeUpdater(), Function2<Any?, Any?, Unit>, mb0 {
    override fun invoke(node: Any?, value: Any?) {
        val n = node as? LayoutNode ?: return
        when (what) {
            0 -> n.measurePolicy = value
            1 -> n.localMap = value
            2 -> n.compositeKeyHash = (value as? Number)?.toInt() ?: 0
            3 -> n.modifier = value as? UiMod ?: ModifierEmpty
        }
    }

    companion object {
        @JvmField val MEASURE_POLICY = NodeSetter(0)
        @JvmField val LOCAL_MAP = NodeSetter(1)
        @JvmField val KEY_HASH = NodeSetter(2)
        @JvmField val MODIFIER = NodeSetter(3)
    }
}

/**
 * Updater.set(setter, composer, value): applies the value to the composer's current node. NodeUpdater is also the
 * type name the decompiled files give a setter (NodeSetter is one).
 */
open class NodeUpdater internal constructor() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun set(setter: Any?, composer: ComposerImpl, value: Any?) {
            (setter as Function2<Any?, Any?, Any?>).invoke(composer.currentNode, value)
        }
        /** The key-hash reconciling step after the setters: nothing to do for views. */
        @JvmStatic fun reconcile(composer: ComposerImpl) {}
        @JvmStatic fun applyPending(composer: ComposerImpl) {}
    }
}

object NodeUpdates {
    @JvmStatic fun set(setter: Any?, composer: ComposerImpl, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun update(setter: Any?, composer: ComposerImpl, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun syncKeyHash(composer: ComposerImpl) {}
    @JvmStatic fun finishKeyUpdate(composer: ComposerImpl) {}
}

object NodeHelpers {
    @JvmStatic fun contactsIcon(): ImageVector = ImageVector("Filled.Contacts")
    @JvmStatic fun applySetter(setter: Any?, composer: ComposerImpl, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun updateKeyHash(composer: ComposerImpl) {}
}

object UiSupport {
    @JvmStatic fun update(setter: Any?, composer: ComposerImpl, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun finishKeyHash(composer: ComposerImpl) {}
    @JvmStatic fun contactsIcon(): ImageVector = ImageVector("Filled.Contacts")
}

/** vf1.B = Updater.set; vf1.v = the reconciling step. */
object vf1 {
    /** Icon cache and Icons.Filled.Visibility (show password). */
    @JvmField var e: gg1? = null
    @JvmStatic fun m(): ImageVector = ImageVector("Filled.Visibility")
    @JvmStatic fun B(setter: Any?, composer: ComposerImpl, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun v(composer: ComposerImpl) {}
}

/** Sets the composite key hash when inserting (Compose's inline "set key hash" helper): the hash is kept only. */
object KeyHashSupport {
    /**
     * Sets the hash on every call and ignores composer2, while Compose's helper sets it only while
     * inserting or when the remembered hash differs.
     */
    @JvmStatic fun applyKeyHash(keyHash: Int, composer: ComposerImpl, setter: Any?, composer2: Any?) =
        NodeUpdater.set(setter, composer, keyHash)
}

/**
 * uk2.q: the same key-hash helper; uk2.s(composer, key, modifier, height, composer): opens a replace group with
 * the key and emits a Spacer of that height (the group stays open until the caller's end(false)).
 */
object uk2 {
    /** A string template's concatenation: [prefix], the number, [suffix]. */
    @JvmStatic fun k(prefix: String, suffix: String, value: Int) = prefix + value + suffix
    @JvmStatic fun q(keyHash: Int, composer: ComposerImpl, setter: Any?, composer2: Any?) =
        NodeUpdater.set(setter, composer, keyHash)
    @JvmStatic fun s(composer: ComposerImpl, key: Int, modifier: UiMod, height: Float, composer2: Any?) {
        composer.startReplaceGroup(key)
        Spacers.spacer(composer, SizeModifiers.height(modifier, height))
    }
}

/** ComposeUiNode.Constructor: makes a plain LayoutNode. */
class LayoutNodeConstructor : Function0<LayoutNode>, NodeConstructor {
    override fun invoke(): LayoutNode = LayoutNode()
}
interface NodeConstructor

object NodeFactories {
    @JvmField val Constructor = LayoutNodeConstructor()
    @JvmField val CONSTRUCTOR = Constructor
    @JvmField val layoutNode = Constructor
    @JvmField val create = Constructor
}
object NodeConstructors { @JvmField val layoutNode = NodeFactories.Constructor }
object LayoutNodeFactories { @JvmField val layoutNode = NodeFactories.Constructor }

/** LayoutNode's companion holder under its minified name: vs1.Y is the node constructor (an e01). */
object vs1 {
    @JvmField val Y: e01 = e01(20.toByte())
}

/** ComposeUiNode.Companion under a descriptive name; the files only touch its instance. */
object NodeCompanion { @JvmField val instance = NodeCompanion }

/** materializeModifier(composer, modifier): the modifier as is. */
object ModifierMaterializer {
    /**
     * The modifier is not materialized, so a Modifier.composed element stays as it is, where
     * Compose's materializeModifier replaces each composed element with what its factory builds in
     * this composition.
     */
    @JvmStatic fun materialize(composer: Any?, modifier: UiMod): ModifierAll = ModifierList.of(ModifierEmpty, modifier)
}
object ModifierSupport {
    @JvmStatic fun materialize(composer: Any?, modifier: UiMod): ModifierAll = ModifierMaterializer.materialize(composer, modifier)
}
