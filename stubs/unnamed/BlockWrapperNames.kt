// Stand-in: the Compose text, animation, layout, context-menu and pointer names that the library cases of
// ComposableBlockWrapper read (10 the font span, 9 the magnifier, 5 the context menu, 3 AnimatedVisibility's
// layout, 2 the locals provider, else the press input). The plain UI runtime runs none of those cases; these
// keep only the members they use.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier as UiMod

/** The span text's paragraph info: h its font holder. */
class i9(@JvmField val h: Any?)

/** A font span: g the family, d the weight, e the style, f the synthesis. */
class pg3(@JvmField val g: Any?, @JvmField val d: Any?, @JvmField val e: IntBox?, @JvmField val f: IntBox?)
class IntBox(@JvmField val a: Int)

/** The font holder: k its resolver, r the typefaces still loading. */
class vf(@JvmField val k: Any?) {
    @JvmField var r: Any? = null
}

/** FontFamily.Resolver: b resolves (family, weight, style, synthesis). */
fun interface r41 {
    fun b(family: Any?, weight: Any?, style: Int, synthesis: Int): Any?
}

/** A resolved (immutable) typeface result: g the typeface. */
class q04(@JvmField val g: Any?)

/** A typeface still loading, chained to the earlier ones: c its current (fallback) typeface. */
class o33(@JvmField val a: Any?, @JvmField val b: Any?) {
    val c: Any? get() = (a as State<*>).value
}

/** TypefaceSpan(typeface). */
class z70(@JvmField val a: android.graphics.Typeface, @JvmField val kind: Byte)

/** derivedStateOf(calculation). */
object wf3 {
    /**
     * The calculation runs once, here, and its result is stored; Compose's derivedStateOf runs it
     * again whenever a state it read changes.
     */
    @JvmStatic fun a(calculation: Any?): di3 = yb2(FunctionCalls.call(calculation))
}

/** The magnifier's animation effect (jumps to the target) and its value provider. */
class b93(private val state: Any?, private val anim: wi, @Suppress("unused") private val continuation: Any?) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        anim.e((state as State<*>).value)
        return kotlin.Unit
    }
}
class a93(private val state: Any?, @Suppress("unused") private val kind: Byte) : v71 {
    override fun p(): Any? = (state as bk).h.value
}

/** The context menu's scope and its item collector: a the items; a(scope, composer, changed) draws them. */
interface rg0
class tg0 {
    @JvmField val a: MutableList<Any?> = ArrayList()
    fun a(scope: rg0, composer: f91, changed: Int) {
        for (item in a) FunctionCalls.call(item, scope, composer, changed)
    }
}

/** AnimatedVisibility's layout inputs: ox3 the transition (c its target state), b62 the measure scope, s52 a measurable. */
class ox3(@JvmField val c: State<*>)
interface b62 {
    fun z(): Boolean
    fun t0(width: Int, height: Int, alignmentLines: Any?, placement: Any?): Any?
}
fun interface s52 {
    fun d(constraints: Long): Placed
}
class Placed(@JvmField val g: Int, @JvmField val h: Int)
class ie0(@JvmField val a: Long)
object dw0 { @JvmField val g: Map<Any?, Int> = emptyMap() }
class sc(@JvmField val placeable: Placed, @JvmField val kind: Byte)

/** The locals provider's value: LocalLayoutDirection provides a layout direction under its decompiled type name. */
fun ProvidableCompositionLocal<LayoutDirection>.a(value: es1): ProvidedValue<LayoutDirection> = provides(value as LayoutDirection)

/** The press input: qq3 the press target, va2 its key (StateMachineKindNames.kt's), ww1 the dispose, uq3 the handler, gl3 the pointerInput modifier. */
interface qq3
class ww1(private val pending: yb2, @Suppress("unused") private val key: Any?, @Suppress("unused") private val kind: Byte) : g81 {
    override fun f(p1: Any?): Any? {
        pending.value = null
        return kotlin.Unit
    }
}
class uq3(@JvmField val scope: Any?, @JvmField val pending: yb2, @JvmField val key: Any?, @JvmField val target: Any?) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}
object gl3 {
    /**
     * The key is not used here, unlike Compose's pointerInput, which restarts the handler when its
     * key changes.
     */
    @JvmStatic fun a(modifier: UiMod, key: Any?, handler: PointerInputEventHandler): UiMod = Mods.add(modifier, IgnoredPart(handler))
}

/** a70.b: FilterChip(selected, onClick, label, modifier, a4, leadingIcon, colors, ...); zz0.a: its colours (the selected container). */
object a70 {
    /**
     * Only selected, onClick, label, modifier and colors reach FilterChip; a4, leadingIcon and a7
     * to a10 are ignored, so the chip keeps Material's defaults for those.
     */
    @JvmStatic fun b(selected: Boolean, onClick: v71, label: Any?, modifier: Any?, a4: Boolean, leadingIcon: Any?, colors: Any?,
                     a7: Any?, a8: Any?, a9: Any?, a10: Any?, composer: ComposerImpl, changed: Int) =
        androidx.compose.material3.FilterChip(selected, { onClick.p() }, { ComposeCalls.content(label, null, composer) },
            modifier as? UiMod ?: ModifierEmpty, colors = colors as? androidx.compose.material3.SelectableChipColors)
}
object zz0 {
    @JvmStatic fun a(selectedContainerColor: Long, a1: Long, composer: Any?, defaults: Int) =
        androidx.compose.material3.FilterChipDefaults.filterChipColors(
            selectedContainerColor = androidx.compose.ui.graphics.Color(selectedContainerColor.toULong()))
}
