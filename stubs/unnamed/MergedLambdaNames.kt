// Stand-in: the Compose text-field, animation, context-menu, selection and navigation-item names that the library
// kinds of MergedComposeLambda read (2 the text field's input session, 4 AnimatedContent's item, 5 a context-menu
// item, 7 an animated navigation item, else the selection highlight), and the segmented button kind 6 draws.
// The plain UI runtime makes none of the library kinds; these keep only the members they use.
package unnamed

import androidx.compose.ui.Modifier as UiMod

/** Kind 2: the input service, the field's state and scope, the session and its holder, the view's host. */
interface xv1
interface pv1
interface k33
class mv1(@JvmField val scope: k33, @JvmField val onChange: Any?)
class vj3(@JvmField val session: ov1)
interface ht2
class it2 : ht2
class qg(@JvmField val view: android.view.View) : ht2
class m9(@JvmField val service: Any?, @JvmField val session: Any?, @JvmField val holder: Any?, @JvmField val host: Any?,
         @Suppress("unused") private val kind: Byte) : g81 {
    override fun f(p1: Any?): Any? = kotlin.Unit
}
class qq0(@JvmField val start: g81)
class tx3(@JvmField val service: xv1) : UiMod by ModifierEmpty
object sj3 {
    @JvmStatic fun b(holder: vj3, modifier: UiMod, update: k81, composer: f91, changed: Int) {}
}

/** Kind 4: the transition, the content's holder (d its scopes by key), the item scope. */
interface yf3
class rb2 {
    @JvmField val map = HashMap<Any?, Any?>()
    fun n(key: Any?, value: Any?) {
        map[key] = value
    }
}
class oj(@JvmField val d: rb2)
interface uj : tj {
    val a: Any?
}
class hj

/** Kind 5: the blank-label check and the context menu's item (dw2.c.o). */
object pi1 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalArgumentException(message)
}
class ContextMenuItems {
    fun o(label: String, enabled: Boolean, scope: rg0, leading: l81?, onClick: v71?, composer: f91, changed: Int) =
        ComposeCalls.button(onClick, null, enabled, { _: Any?, _: Any? -> TextEmitter.text(label, null, null, null, null, 0, null, composer) },
            composer, 0, false)
}

/** Kind 7: the destination, the navigator, an animation spec (gi1.X), the click and the alpha, scale and semantics lambdas. */
interface qe3
interface iz0
interface gh3
object gi1 {
    @JvmStatic fun X(kind: Int, composer: Any?): gh3 = object : gh3 {}
    /** coerceIn (SuspendStateMachine's kind 13). */
    @JvmStatic fun t(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
class qc1(@JvmField val item: qe3?, @JvmField val navigator: iz0?, @Suppress("unused") private val kind: Byte) : v71 {
    override fun p(): Any? = kotlin.Unit
}
class pe3(private val anim: wi, private val selected: Boolean, @Suppress("unused") private val spec: gh3,
          @Suppress("unused") private val onClick: v71, @Suppress("unused") private val continuation: Any?) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        anim.e(if (selected) 1.0f else 0.0f)
        return kotlin.Unit
    }
}
class kj0(private val anim: wi, private val selected: Boolean, @Suppress("unused") private val spec: gh3,
          @Suppress("unused") private val continuation: Any?) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        anim.e(if (selected) 1.0f else 0.8f)
        return kotlin.Unit
    }
}
class np0(@JvmField val selected: Boolean, @JvmField val label: String?, @JvmField val item: qe3?) : g81 {
    override fun f(p1: Any?): Any? = kotlin.Unit
}

/** The else kind: the selection's layout, text and range, the handle state, and the highlight lambdas. */
interface lx1 {
    fun c(): Boolean
    /** The layout result, if any (MultiStepLambda's cursor). */
    fun e(): bt3? = null
}
interface nk
class ls3(@JvmField val a: nk, @JvmField val b: Long)
interface yh2 {
    /** The offset in the shown text (identity here). */
    fun h(offset: Int): Int = offset
}
class gj0(@JvmField val flag: Boolean) {
    /** The cursor's alpha: shown while the flag is set. */
    @JvmField val c_2: FloatValue = FloatValue { if (flag) 1f else 0f }
}
fun interface ex1 {
    fun a(): Boolean
}
class mt3(@JvmField val range: Long) {
    companion object {
        @JvmField val c: Int = 0
        /** Whether the range is empty (collapsed). */
        @JvmStatic fun d(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
    }
}
class m2(@JvmField val state: gj0, @Suppress("unused") private val continuation: Any?, @Suppress("unused") private val kind: Byte) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? = kotlin.Unit
}
class i4(@JvmField val state: gj0, @JvmField val handleState: yh2?, @JvmField val selection: ls3, @JvmField val layout: lx1,
         @JvmField val style: ig3, @Suppress("unused") private val kind: Byte) : g81 {
    override fun f(p1: Any?): Any? = kotlin.Unit
}

/** Kind 6: the segmented-button row's scope, a button's shape and colours (p73.c the defaults, m73 the set). */
interface od3
object SegmentedRow : od3
interface kc3
class m73(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
          @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long,
          @JvmField val k: Long, @JvmField val l: Long)
object p73 {
    @JvmStatic fun d(index: Int, count: Int, composer: Any?): kc3 = object : kc3 {}
    @JvmStatic fun c(colors: ThemeColors): m73 =
        m73(colors.a, colors.b, colors.a, 16L, colors.q, colors.A, colors.a, colors.b, colors.a, 16L, colors.q, colors.A)
}
