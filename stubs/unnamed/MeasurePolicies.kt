// Stand-in: Compose's measure-policy factories (rowMeasurePolicy, columnMeasurePolicy, maybeCachedBoxMeasurePolicy)
// and the alignment/arrangement constants under the names the decompiled files give them. A row or column policy
// is a LinearPolicy (a LinearLayout), a box policy a BoxPolicy (a FrameLayout).
package unnamed

import androidx.compose.ui.Alignment

/** The decompiled names of Compose's MeasurePolicy types; LinearPolicy and BoxPolicy are all of them. */
interface x52
interface f90
interface v23
interface RowMeasurePolicy
interface ColumnMeasurePolicy
interface LayoutPolicy
interface MeasurePolicyAll : x52, f90, v23, RowMeasurePolicy, ColumnMeasurePolicy, LayoutPolicy

object Policies {
    /**
     * A new policy is built on every call and composer is unused, while Compose's rowMeasurePolicy
     * and columnMeasurePolicy remember theirs across recompositions.
     */
    @JvmStatic fun row(arrangement: Any?, alignment: Any?): LinearPolicy =
        LinearPolicy(false, LayoutArgs.arrangement(arrangement), LayoutArgs.alignment(alignment))
    @JvmStatic fun column(arrangement: Any?, alignment: Any?): LinearPolicy =
        LinearPolicy(true, LayoutArgs.arrangement(arrangement), LayoutArgs.alignment(alignment))
    @JvmStatic fun box(alignment: Any?, propagateMinConstraints: Boolean): BoxPolicy =
        BoxPolicy(LayoutArgs.alignment(alignment), propagateMinConstraints)
}

/** rowMeasurePolicy(arrangement, verticalAlignment, composer, changed) under its names. */
object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.row(arrangement, alignment)
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.row(arrangement, alignment)
}
object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.row(arrangement, alignment)
}
object u23 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.row(arrangement, alignment)
}

/** columnMeasurePolicy(arrangement, horizontalAlignment, composer, changed) under its names. */
object ColumnLayouts {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.column(arrangement, alignment)
}
object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.column(arrangement, alignment)
}
object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.column(arrangement, alignment)
}
object d90 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int) = Policies.column(arrangement, alignment)
}

/** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) under its names; BoxLayout.box is an empty Box. */
object rx {
    @JvmStatic fun c(alignment: Any?, propagateMinConstraints: Boolean) = Policies.box(alignment, propagateMinConstraints)
}
object BoxHelpers {
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = Policies.box(alignment, propagateMinConstraints)
}
object BoxLayout {
    @JvmStatic fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean) = Policies.box(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    @JvmStatic fun box(modifier: androidx.compose.ui.Modifier?, composer: ComposerImpl, changed: Int) {
        val node = LayoutNode()
        node.modifier = modifier ?: ModifierEmpty
        node.measurePolicy = Policies.box(null, false)
        composer.emit(node)
    }
}

/** Arrangement's constants (Arrangement.Start/Top/SpaceBetween ...) under their names. */
object Arrangements {
    @JvmField val Start = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val start = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val top = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
}

/** Alignment's constants and the node setters under the descriptive names of the decompiled files. */
object LayoutConstants {
    @JvmField val SetMeasurePolicy = NodeSetter.MEASURE_POLICY
    @JvmField val SetLocalMap = NodeSetter.LOCAL_MAP
    @JvmField val SetCompositeKeyHash = NodeSetter.KEY_HASH
    @JvmField val SetModifier = NodeSetter.MODIFIER
    @JvmField val setMeasurePolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setPolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setLocalMap = NodeSetter.LOCAL_MAP
    @JvmField val setLocals = NodeSetter.LOCAL_MAP
    @JvmField val setKeyHash = NodeSetter.KEY_HASH
    @JvmField val setModifier = NodeSetter.MODIFIER
    @JvmField val CenterVertically = Alignment.CenterVertically
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val defaultAlignment = Alignment.TopStart
    @JvmField val bottomAlignment = Alignment.BottomCenter
    @JvmField val center = Alignment.Center
}

object UiConstants {
    @JvmField val SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY
    @JvmField val SET_LOCALS = NodeSetter.LOCAL_MAP
    @JvmField val SET_KEY_HASH = NodeSetter.KEY_HASH
    @JvmField val SET_MODIFIER = NodeSetter.MODIFIER
    @JvmField val setMeasurePolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setLocalMap = NodeSetter.LOCAL_MAP
    @JvmField val setKeyHash = NodeSetter.KEY_HASH
    @JvmField val setModifier = NodeSetter.MODIFIER
    @JvmField val START = Alignment.Start
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val centerVertically = Alignment.CenterVertically
}

/**
 * Compose's ComposeUiNode setters (M modifier, N local map, O measure policy, P key hash) and Alignment's
 * constants in Alignment.Companion order (h TopStart .. p BottomEnd, q Top, r CenterVertically, s Bottom,
 * t Start, u CenterHorizontally, v End), under the minified holder ma.
 */
object ma {
    @JvmField val M = NodeSetter.MODIFIER
    @JvmField val N = NodeSetter.LOCAL_MAP
    @JvmField val O = NodeSetter.MEASURE_POLICY
    @JvmField val P = NodeSetter.KEY_HASH
    @JvmField val h = Alignment.TopStart
    @JvmField val i = Alignment.TopCenter
    @JvmField val j = Alignment.TopEnd
    @JvmField val k = Alignment.CenterStart
    @JvmField val l = Alignment.Center
    @JvmField val m = Alignment.CenterEnd
    @JvmField val n = Alignment.BottomStart
    @JvmField val o = Alignment.BottomCenter
    @JvmField val p = Alignment.BottomEnd
    @JvmField val q = Alignment.Top
    @JvmField val r = Alignment.CenterVertically
    @JvmField val s = Alignment.Bottom
    @JvmField val t = Alignment.Start
    @JvmField val u = Alignment.CenterHorizontally
    @JvmField val v = Alignment.End
}
