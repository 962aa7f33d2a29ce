// Stand-in: Compose's modifier chain (CombinedModifier) and the names the decompiled files give Modifier and
// Modifier.Companion (r82, ModifierChain, UiModifier, ModifierRoot, Modifier; o82, EmptyModifier, DefaultModifier,
// ModifierCompanion). All are androidx.compose.ui.Modifier; every modifier the runtime makes is a ModifierAll, so
// it fits a variable of any of these names. The empty modifier is the one object ModifierEmpty.
package unnamed

import androidx.compose.ui.Modifier as UiMod

interface r82 : UiMod
interface ModifierChain : UiMod
interface UiModifier : UiMod {
    companion object { @JvmField val EMPTY: ModifierEmpty = ModifierEmpty }
}
interface ModifierRoot : UiMod {
    /** Modifier.Companion under this name: the empty modifier itself (no elements). */
    companion object : ModifierAll { @JvmField val BASE: ModifierEmpty = ModifierEmpty }
}
interface Modifier : UiMod

/** The type every modifier of the runtime has: all the names at once. */
interface ModifierAll : r82, ModifierChain, UiModifier, ModifierRoot, unnamed.Modifier

/** A chain of elements, outermost first. */
class ModifierList(override val elements: List<UiMod.Element>) : ModifierAll {
    companion object {
        /**
         * Both element lists are copied into a new ModifierList, so chaining onto the empty
         * modifier gives a new object holding the other's elements. Compose's Modifier.then(other)
         * returns other itself. Only two empty sides give ModifierEmpty.
         */
        @JvmStatic fun of(outer: UiMod, inner: UiMod): ModifierAll {
            val list = outer.elements + inner.elements
            return if (list.isEmpty()) ModifierEmpty else ModifierList(list)
        }
    }
}

interface EmptyModifier : ModifierAll {
    companion object {
        @JvmField val INSTANCE: ModifierEmpty = ModifierEmpty
        @JvmField val instance: ModifierEmpty = ModifierEmpty
    }
}
interface o82 : ModifierAll {
    companion object { @JvmField val g: ModifierEmpty = ModifierEmpty }
}
interface DefaultModifier : ModifierAll {
    companion object { @JvmField val INSTANCE: ModifierEmpty = ModifierEmpty }
}
interface ModifierCompanion : ModifierAll {
    companion object {
        @JvmField val INSTANCE: ModifierEmpty = ModifierEmpty
        @JvmField val g: ModifierEmpty = ModifierEmpty
    }
}

/** The empty modifier (Modifier.Companion) under all its names. */
object ModifierEmpty : EmptyModifier, o82, DefaultModifier, ModifierCompanion {
    override val elements: List<UiMod.Element> get() = emptyList()
    override fun toString() = "Modifier"
}
