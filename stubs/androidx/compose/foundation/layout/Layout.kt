// Stand-in: Compose's foundation layouts and layout modifiers for the plain UI runtime. Column and Row are
// LinearLayouts, FlowRow a row that wraps, Box a FrameLayout, Spacer an empty view; modifiers become ModifierParts
// the views read.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import unnamed.AlignPart
import unnamed.AlignmentValue
import unnamed.ArrangementValue
import unnamed.BoxPolicy
import unnamed.ComposerImpl
import unnamed.FillPart
import unnamed.FlowPolicy
import unnamed.IgnoredPart
import unnamed.LayoutNode
import unnamed.LinearPolicy
import unnamed.PaddingPart
import unnamed.SizePart
import unnamed.SpacerNode
import unnamed.WeightPart

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(WeightPart(weight, fill))
    /**
     * The cast throws ClassCastException for any Alignment other than this runtime's
     * AlignmentValue, whereas Compose accepts any Alignment.
     */
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = then(AlignPart((alignment as AlignmentValue).gravity))
}
interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(WeightPart(weight, fill))
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = then(AlignPart((alignment as AlignmentValue).gravity))
}
interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = then(AlignPart((alignment as AlignmentValue).gravity))
    fun Modifier.matchParentSize(): Modifier = then(FillPart(true, true))
}
interface BoxWithConstraintsScope : BoxScope {
    /**
     * Fixed values here, whereas Compose reports the constraints the box was measured with.
     */
    val maxWidth: Dp get() = Dp(400f)
    val maxHeight: Dp get() = Dp(800f)
}
object ColumnScopeInstance : ColumnScope, unnamed.ContentColumnScope, unnamed.ColumnLayoutScope, unnamed.av1
object RowScopeInstance : RowScope, unnamed.ContentRowScope, unnamed.RowLayoutScope, unnamed.FlowLayoutScope, unnamed.tj, unnamed.z21
object BoxScopeInstance : BoxWithConstraintsScope, unnamed.ContentBoxScope

/** Emits a layout node with [policy] and runs [content] inside it. */
fun emitLayout(modifier: Modifier, policy: Any?, content: () -> Unit) {
    val node = LayoutNode()
    node.modifier = modifier
    node.measurePolicy = policy
    ComposerImpl.requireCurrent().emit(node, content)
}

fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
           horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: ColumnScope.() -> Unit) =
    emitLayout(modifier, LinearPolicy(true, verticalArrangement as ArrangementValue, horizontalAlignment as AlignmentValue)) {
        ColumnScopeInstance.content()
    }

fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top, content: RowScope.() -> Unit) =
    emitLayout(modifier, LinearPolicy(false, horizontalArrangement as ArrangementValue, verticalAlignment as AlignmentValue)) {
        RowScopeInstance.content()
    }

fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
        propagateMinConstraints: Boolean = false, content: BoxScope.() -> Unit = {}) =
    emitLayout(modifier, BoxPolicy(contentAlignment as AlignmentValue, propagateMinConstraints)) { BoxScopeInstance.content() }

fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
                       propagateMinConstraints: Boolean = false, content: BoxWithConstraintsScope.() -> Unit) =
    emitLayout(modifier, BoxPolicy(contentAlignment as AlignmentValue, propagateMinConstraints)) { BoxScopeInstance.content() }

/**
 * maxItemsInEachRow is dropped, so rows wrap only by width, unlike Compose, which also breaks a
 * row after that many items.
 */
fun FlowRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
            verticalArrangement: Arrangement.Vertical = Arrangement.Top, maxItemsInEachRow: Int = Int.MAX_VALUE,
            content: RowScope.() -> Unit) =
    emitLayout(modifier, FlowPolicy(horizontalArrangement as ArrangementValue, verticalArrangement as ArrangementValue)) {
        RowScopeInstance.content()
    }

fun Spacer(modifier: Modifier) {
    val node = SpacerNode()
    node.modifier = modifier
    ComposerImpl.requireCurrent().emit(node)
}

// ---- padding -------------------------------------------------------------------------------------

interface PaddingValues {
    fun calculateTopPadding(): Dp
    fun calculateBottomPadding(): Dp
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp
    fun calculateRightPadding(layoutDirection: LayoutDirection): Dp
    fun calculateStartPadding(layoutDirection: LayoutDirection): Dp = calculateLeftPadding(layoutDirection)
    fun calculateEndPadding(layoutDirection: LayoutDirection): Dp = calculateRightPadding(layoutDirection)
}

class PaddingValuesImpl(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : PaddingValues, unnamed.ContentInsets, unnamed.nm2 {
    override fun calculateTopPadding() = top
    override fun calculateBottomPadding() = bottom
    /**
     * Left is always start here, ignoring layoutDirection, whereas Compose swaps start and end for
     * right-to-left.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = start
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = end
}

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(start, top, end, bottom)

fun Modifier.padding(all: Dp): Modifier = then(PaddingPart(all.value, all.value, all.value, all.value))
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    then(PaddingPart(horizontal.value, vertical.value, horizontal.value, vertical.value))
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    then(PaddingPart(start.value, top.value, end.value, bottom.value))
/**
 * Always read as left-to-right, where Compose uses the current layout direction.
 */
fun Modifier.padding(paddingValues: PaddingValues): Modifier = then(PaddingPart(
    paddingValues.calculateStartPadding(LayoutDirection.Ltr).value, paddingValues.calculateTopPadding().value,
    paddingValues.calculateEndPadding(LayoutDirection.Ltr).value, paddingValues.calculateBottomPadding().value))

// ---- size ----------------------------------------------------------------------------------------

fun Modifier.size(size: Dp): Modifier = then(SizePart(size.value, size.value))
fun Modifier.size(width: Dp, height: Dp): Modifier = then(SizePart(width.value, height.value))
fun Modifier.width(width: Dp): Modifier = then(SizePart(width.value, Float.NaN))
fun Modifier.height(height: Dp): Modifier = then(SizePart(Float.NaN, height.value))
/**
 * Same as size here, whereas Compose's required forms override the parent's constraints.
 */
fun Modifier.requiredSize(size: Dp): Modifier = size(size)
fun Modifier.requiredWidth(width: Dp): Modifier = width(width)
fun Modifier.requiredHeight(height: Dp): Modifier = height(height)
/**
 * The bounds never reach the part, whereas Compose clamps the measured size to them.
 */
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified,
                    maxHeight: Dp = Dp.Unspecified): Modifier = then(IgnoredPart("sizeIn"))
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = then(IgnoredPart("heightIn"))
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = then(IgnoredPart("widthIn"))
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = then(IgnoredPart("minSize"))
/**
 * fraction is dropped, whereas Compose fills only that share of the space.
 */
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(FillPart(true, false))
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = then(FillPart(false, true))
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(FillPart(true, true))
/**
 * Returns the modifier unchanged, whereas Compose lets the content take its own size and aligns
 * it.
 */
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center): Modifier = this
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally): Modifier = this
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically): Modifier = this
fun Modifier.aspectRatio(ratio: Float): Modifier = then(IgnoredPart("aspectRatio"))
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = then(IgnoredPart("offset"))
/**
 * Returns the modifier unchanged, whereas Compose pads by the keyboard or system bar insets.
 */
fun Modifier.imePadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
