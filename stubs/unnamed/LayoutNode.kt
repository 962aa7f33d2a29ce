// Stand-in: Compose's LayoutNode (also TreeNode / vs1 in the decompiled files) for the plain UI runtime. A node
// is what composition emits; ViewRenderer shows each node as one Android view: a plain node as a LinearLayout
// (column or row policy) or FrameLayout (box or no policy), and the widget nodes (text, button, text field, icon,
// scrolling list, ...) as their own views. Views are reused across passes when the same kind of node stands at
// the same place, so an EditText keeps its focus and cursor.
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.ui.Modifier as UiMod

open class LayoutNode {
    @JvmField var measurePolicy: Any? = null
    @JvmField var modifier: UiMod = ModifierEmpty
    @JvmField var localMap: Any? = null
    @JvmField var compositeKeyHash: Int = 0
    @JvmField val children = ArrayList<LayoutNode>()
    /** The layout direction in force where the node was emitted (null: inherited from the parent view). */
    @JvmField var layoutDirection: androidx.compose.ui.unit.LayoutDirection? = null

    /** A verticalScroll/horizontalScroll modifier on a plain node: its layout goes inside a scroll view. */
    private fun scroll(): ScrollPart? = modifier.elements.lastOrNull { it is ScrollPart } as ScrollPart?

    /** Names the kind of view this node shows; a view is reused only for the same kind. */
    open fun viewKind(): String = when (val p = measurePolicy) {
        is LinearPolicy -> if (p.vertical) "column" else "row"
        else -> "box"
    } + (scroll()?.let { if (it.vertical) "+vscroll" else "+hscroll" } ?: "")

    open fun createView(context: Context): View {
        val layout = when (val p = measurePolicy) {
            is LinearPolicy -> LinearLayout(context).apply { orientation = if (p.vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL }
            else -> FrameLayout(context)
        }
        val s = scroll() ?: return layout
        val outer: FrameLayout = if (s.vertical) ScrollView(context) else HorizontalScrollView(context)
        outer.addView(layout, if (s.vertical) FrameLayout.LayoutParams(-1, -2) else FrameLayout.LayoutParams(-2, -1))
        return outer
    }

    /** Brings the view up to this node's values (besides modifier and layout params, done by ViewRenderer). */
    open fun bind(view: View) {
        val p = measurePolicy
        val layout = childHost(view)
        if (p is LinearPolicy && layout is LinearLayout) layout.gravity = p.gravity()
    }

    /** The view group the children go in (null: the node's view takes no children). */
    open fun childHost(view: View): ViewGroup? =
        if (scroll() != null) (view as ViewGroup).getChildAt(0) as ViewGroup else view as? ViewGroup

    /** Spacing between children in dp (from a spaced arrangement). */
    open fun childSpacing(): Float = (measurePolicy as? LinearPolicy)?.arrangement?.spacing ?: 0f

    /** The gravity a child gets in this node's view when it sets none itself. */
    open fun childGravity(): Int = (measurePolicy as? BoxPolicy)?.alignment?.gravity ?: -1

    open fun isVerticalList(): Boolean? = (measurePolicy as? LinearPolicy)?.vertical

    override fun toString(): String = "${viewKind()}$children"
}

/** Row and column measure policies: children in a line with an arrangement and a cross-axis alignment. */
class LinearPolicy(@JvmField val vertical: Boolean, @JvmField val arrangement: ArrangementValue?,
                   @JvmField val alignment: AlignmentValue?) : MeasurePolicyAll {
    fun gravity(): Int {
        var g = arrangement?.gravity(vertical) ?: 0
        val a = alignment?.gravity ?: 0
        g = g or (if (vertical) (a and Gravity.HORIZONTAL_GRAVITY_MASK) else (a and Gravity.VERTICAL_GRAVITY_MASK))
        return if (g == 0) Gravity.START or Gravity.TOP else g
    }
}

/** Box measure policy: children stacked, placed by the alignment. */
class BoxPolicy(@JvmField val alignment: AlignmentValue?, @JvmField val propagateMinConstraints: Boolean) : MeasurePolicyAll

/** A scrolling column or row (LazyColumn, LazyRow, verticalScroll): a ScrollView around a LinearLayout. */
open class ScrollingNode(@JvmField val vertical: Boolean) : LayoutNode() {
    @JvmField var arrangement: ArrangementValue? = null
    @JvmField var alignment: AlignmentValue? = null
    /** A lazy list's state, told the view and where each item's views start, so it can scroll to an item. */
    @JvmField var listState: androidx.compose.foundation.lazy.LazyListState? = null
    @JvmField val itemStarts = ArrayList<Int>()
    override fun viewKind() = if (vertical) "vscroll" else "hscroll"
    override fun createView(context: Context): View {
        val inner = LinearLayout(context)
        inner.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val outer: FrameLayout = if (vertical) ScrollView(context) else HorizontalScrollView(context)
        outer.addView(inner, if (vertical) FrameLayout.LayoutParams(-1, -2) else FrameLayout.LayoutParams(-2, -1))
        return outer
    }
    override fun bind(view: View) {
        (childHost(view) as LinearLayout).gravity = LinearPolicy(vertical, arrangement, alignment).gravity()
        listState?.attach(view as ViewGroup, itemStarts)
    }
    override fun childHost(view: View): ViewGroup = (view as ViewGroup).getChildAt(0) as ViewGroup
    override fun childSpacing(): Float = arrangement?.spacing ?: 0f
    override fun isVerticalList(): Boolean = vertical
}

/** Shows node trees as Android views. */
object ViewRenderer {
    fun px(view: View, dp: Float): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()

    /** Makes [host]'s children show [nodes] in order, reusing views of the same kind at the same place. */
    fun reconcile(host: ViewGroup, parent: LayoutNode?, nodes: List<LayoutNode>) {
        for ((i, node) in nodes.withIndex()) {
            val existing: View? = if (i < host.childCount) host.getChildAt(i) else null
            val view: View
            if (existing != null && existing.getTag(TAG_KIND) == node.viewKind()) {
                view = existing
            } else {
                view = node.createView(host.context)
                view.setTag(TAG_KIND, node.viewKind())
                if (existing != null) host.removeViewAt(i)
                host.addView(view, i)
            }
            node.bind(view)
            view.layoutDirection = when (node.layoutDirection) {
                androidx.compose.ui.unit.LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                androidx.compose.ui.unit.LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                null -> View.LAYOUT_DIRECTION_INHERIT
            }
            applyModifier(view, node.modifier)
            view.layoutParams = layoutParams(host, view, parent, node, i)
            val childHost = node.childHost(view)
            if (childHost != null) reconcile(childHost, node, node.children)
        }
        while (host.childCount > nodes.size) host.removeViewAt(host.childCount - 1)
    }

    private fun applyModifier(view: View, modifier: UiMod) {
        var l = 0f; var t = 0f; var r = 0f; var b = 0f
        var background: Long? = null
        var click: ClickPart? = null
        var alpha = 1f
        for (e in modifier.elements) when (e) {
            is PaddingPart -> { l += e.start; t += e.top; r += e.end; b += e.bottom }
            is BackgroundPart -> background = e.color
            is ClickPart -> click = e
            is AlphaPart -> alpha *= e.alpha
        }
        // A view with its own look (text field, icon) keeps its own padding unless the modifier gives one.
        if (l + t + r + b > 0f || view.getTag(TAG_OWN_BACKGROUND) == null)
            view.setPaddingRelative(px(view, l), px(view, t), px(view, r), px(view, b))
        val bg = background
        if (bg != null) {
            val d = view.background as? GradientDrawable ?: GradientDrawable().also { view.background = it }
            d.setColor(Colors.argb(bg, 0))
        } else if (view.getTag(TAG_OWN_BACKGROUND) == null) {
            view.background = null
        }
        val c = click
        if (c != null) {
            view.setOnClickListener { if (c.enabled) c.onClick() }
        } else if (view.getTag(TAG_OWN_CLICK) == null) {
            view.setOnClickListener(null); view.isClickable = false
        }
        view.alpha = alpha
    }

    private fun layoutParams(host: ViewGroup, view: View, parent: LayoutNode?, node: LayoutNode, index: Int): ViewGroup.LayoutParams {
        var w = ViewGroup.LayoutParams.WRAP_CONTENT
        var h = ViewGroup.LayoutParams.WRAP_CONTENT
        var weight = 0f
        var gravity = -1
        for (e in node.modifier.elements) when (e) {
            is SizePart -> { if (!e.width.isNaN()) w = px(view, e.width); if (!e.height.isNaN()) h = px(view, e.height) }
            is FillPart -> { if (e.width) w = ViewGroup.LayoutParams.MATCH_PARENT; if (e.height) h = ViewGroup.LayoutParams.MATCH_PARENT }
            is WeightPart -> weight = e.weight
            is AlignPart -> gravity = e.gravity
        }
        val spacing = if (index > 0 && parent != null) px(view, parent.childSpacing()) else 0
        return if (host is LinearLayout) {
            val vertical = host.orientation == LinearLayout.VERTICAL
            if (weight > 0f) { if (vertical) h = 0 else w = 0 }
            LinearLayout.LayoutParams(w, h, weight).also {
                if (gravity != -1) it.gravity = gravity
                if (vertical) it.topMargin = spacing else it.marginStart = spacing
            }
        } else {
            FrameLayout.LayoutParams(w, h).also {
                val g = if (gravity != -1) gravity else parent?.childGravity() ?: -1
                if (g != -1) it.gravity = g
            }
        }
    }

    @JvmField val TAG_KIND = 0x7f0f0001
    /** Set on a view whose node draws its own background (kept when the modifier has none). */
    @JvmField val TAG_OWN_BACKGROUND = 0x7f0f0002
    /** Set on a view whose node sets its own click listener. */
    @JvmField val TAG_OWN_CLICK = 0x7f0f0003
}

/** Compose colours packed in a Long (ARGB in the high 32 bits for sRGB) to Android colours. */
object Colors {
    /** True for Color.Unspecified (16) and the zero "use the default" value. */
    @JvmStatic fun isUnspecified(packed: Long): Boolean = packed == 16L || packed == 0L

    @JvmStatic fun argb(packed: Long, fallback: Int): Int {
        if (isUnspecified(packed)) return fallback
        if (packed and 0x3fL == 0L) return (packed ushr 32).toInt()
        // Other colour spaces: half-float components (red, green, blue 16 bits each, alpha 10 bits).
        val r = halfToFloat(((packed ushr 48) and 0xffff).toInt())
        val g = halfToFloat(((packed ushr 32) and 0xffff).toInt())
        val b = halfToFloat(((packed ushr 16) and 0xffff).toInt())
        val a = ((packed ushr 6) and 0x3ff).toInt() / 1023f
        fun c(f: Float) = (f.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
        return (c(a) shl 24) or (c(r) shl 16) or (c(g) shl 8) or c(b)
    }

    /** Packs an ARGB colour the way Compose's Color(Int) does. */
    @JvmStatic fun pack(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32

    private fun halfToFloat(h: Int): Float = android.util.Half.toFloat(h.toShort())
}
