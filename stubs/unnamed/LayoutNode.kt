// Stand-in: Compose's LayoutNode (also TreeNode / vs1 in the decompiled files) for the plain UI runtime. A node
// is what composition emits; ViewRenderer shows each node as one Android view: a plain node as a LinearLayout
// (column or row policy), a FlowView (flow row policy) or FrameLayout (box or no policy), and the widget nodes (text,
// button, text field, icon, scrolling list, ...) as their own views; the layouts, scroll views and empty views
// measure as Compose does (ComposeMeasure). Views are reused across passes when the same kind of node stands at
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
        is FlowPolicy -> "flow"
        else -> "box"
    } + (scroll()?.let { if (it.vertical) "+vscroll" else "+hscroll" } ?: "")

    open fun createView(context: Context): View {
        val layout = when (val p = measurePolicy) {
            is LinearPolicy -> LinearView(context, p.vertical)
            is FlowPolicy -> FlowView(context)
            else -> BoxView(context)
        }
        val s = scroll() ?: return layout
        return ComposeMeasure.scrolling(context, s.vertical, layout)
    }

    /** Brings the view up to this node's values (besides modifier and layout params, done by ViewRenderer). */
    open fun bind(view: View) {
        val p = measurePolicy
        val layout = childHost(view)
        if (p is LinearPolicy && layout is LinearLayout) layout.gravity = p.gravity()
        if (p is FlowPolicy && layout is FlowView) {
            layout.spacing = ViewRenderer.px(layout, p.arrangement?.spacing ?: 0f)
            layout.lineSpacing = ViewRenderer.px(layout, p.lineArrangement?.spacing ?: 0f)
        }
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

/** FlowRow's measure policy: children in a row that wraps, spaced by the arrangements. */
class FlowPolicy(@JvmField val arrangement: ArrangementValue?, @JvmField val lineArrangement: ArrangementValue?) : MeasurePolicyAll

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
        return ComposeMeasure.scrolling(context, vertical, LinearView(context, vertical))
    }
    override fun bind(view: View) {
        (childHost(view) as LinearLayout).gravity = LinearPolicy(vertical, arrangement, alignment).gravity()
        listState?.attach(view as ViewGroup, itemStarts)
    }
    override fun childHost(view: View): ViewGroup = (view as ViewGroup).getChildAt(0) as ViewGroup
    override fun childSpacing(): Float = arrangement?.spacing ?: 0f
    override fun isVerticalList(): Boolean = vertical
}

/**
 * Compose's measuring where Android's differs: a fill (MATCH_PARENT) takes the bounds given even where the parent
 * measures it AT_MOST (Android's wrap, as under the app's WRAP_CONTENT root), and a row or column holding a
 * weighted child takes its whole bounded main axis. The runtime's layouts, scroll views and empty views measure so.
 */
object ComposeMeasure {
    fun spec(view: View, spec: Int, horizontal: Boolean): Int {
        val lp = view.layoutParams
        if (View.MeasureSpec.getMode(spec) != View.MeasureSpec.AT_MOST || lp == null) return spec
        val fill = (if (horizontal) lp.width else lp.height) == ViewGroup.LayoutParams.MATCH_PARENT ||
            view is LinearLayout && (view.orientation == LinearLayout.HORIZONTAL) == horizontal &&
            (0 until view.childCount).any { ((view.getChildAt(it).layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f) > 0f }
        return if (fill) View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY) else spec
    }

    /** A vertical or horizontal scroll view around [content]. */
    fun scrolling(context: Context, vertical: Boolean, content: View): View {
        val outer: FrameLayout = if (vertical) object : ScrollView(context) {
            override fun onMeasure(w: Int, h: Int) = super.onMeasure(spec(this, w, true), spec(this, h, false))
        } else object : HorizontalScrollView(context) {
            override fun onMeasure(w: Int, h: Int) = super.onMeasure(spec(this, w, true), spec(this, h, false))
        }
        outer.addView(content, if (vertical) FrameLayout.LayoutParams(-1, -2) else FrameLayout.LayoutParams(-2, -1))
        return outer
    }
}

/** A row or column (LinearLayout) measured as Compose does. */
class LinearView(context: Context, vertical: Boolean) : LinearLayout(context) {
    init { orientation = if (vertical) VERTICAL else HORIZONTAL }
    override fun onMeasure(w: Int, h: Int) = super.onMeasure(ComposeMeasure.spec(this, w, true), ComposeMeasure.spec(this, h, false))
}

/** A box (FrameLayout) measured as Compose does. */
class BoxView(context: Context) : FrameLayout(context) {
    override fun onMeasure(w: Int, h: Int) = super.onMeasure(ComposeMeasure.spec(this, w, true), ComposeMeasure.spec(this, h, false))
}

/** A FlowRow: children from start to end, a new line where the next child does not fit. */
class FlowView(context: Context) : ViewGroup(context) {
    @JvmField var spacing = 0
    @JvmField var lineSpacing = 0
    private var lefts = IntArray(0)
    private var tops = IntArray(0)

    override fun onMeasure(w: Int, h: Int) {
        val ws = ComposeMeasure.spec(this, w, true)
        val max = if (MeasureSpec.getMode(ws) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(ws) - paddingLeft - paddingRight
        lefts = IntArray(childCount); tops = IntArray(childCount)
        var x = 0; var y = 0; var line = 0; var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, ws, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (x > 0 && x + spacing + child.measuredWidth > max) { y += line + lineSpacing; x = 0; line = 0 }
            if (x > 0) x += spacing
            lefts[i] = x; tops[i] = y
            x += child.measuredWidth
            line = maxOf(line, child.measuredHeight)
            width = maxOf(width, x)
        }
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, ws),
            resolveSize(y + line + paddingTop + paddingBottom, ComposeMeasure.spec(this, h, false)))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            val left = if (rtl) r - l - paddingRight - lefts[i] - c.measuredWidth else paddingLeft + lefts[i]
            c.layout(left, paddingTop + tops[i], left + c.measuredWidth, paddingTop + tops[i] + c.measuredHeight)
        }
    }
}

/** A view with no content (Spacer, icon): an unset side is its minimum size (0 for a spacer), not all the room offered. */
class EmptyView(context: Context) : View(context) {
    override fun onMeasure(w: Int, h: Int) = setMeasuredDimension(resolveSize(suggestedMinimumWidth, ComposeMeasure.spec(this, w, true)),
        resolveSize(suggestedMinimumHeight, ComposeMeasure.spec(this, h, false)))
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
