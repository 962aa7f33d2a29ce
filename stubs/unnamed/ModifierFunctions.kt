// Stand-in: Compose's layout modifier functions (size, fill, padding, background, click, weight) under the names
// the decompiled files give them. Each adds a ModifierPart; sizes are in dp. A trailing Int argument of a
// "$default" form is the mask of arguments left at their default (0).
package unnamed

import androidx.compose.ui.Modifier as UiMod

/** The decompiled names of Compose's size and weight modifier element types. */
interface SizeModifier : UiMod

/** RowScope/ColumnScope.weight's element (LayoutWeightElement) under its decompiled names. */
open class WeightModifier(weight: Float, fill: Boolean) : WeightPart(weight, fill)
class lt1(weight: Float, fill: Boolean) : WeightModifier(weight, fill)

/** Modifier.then under its minified member name. */
fun UiMod.Q(other: UiMod): ModifierAll = ModifierList.of(this, other)

/** Fill elements (FillElement) under their type names. */
class FillModifier(width: Boolean, height: Boolean) : ModifierPart(), SizeModifier {
    private val part = FillPart(width, height)
    override val elements: List<UiMod.Element> get() = listOf(part)
}

object SizeModifiers {
    @JvmField val fillMaxSize = FillModifier(true, true)
    @JvmField val fillMaxSizeElement = fillMaxSize
    @JvmField val fillMaxWidth = FillModifier(true, false)

    @JvmStatic fun height(modifier: UiMod, height: Float): ModifierAll = Mods.add(modifier, SizePart(Float.NaN, height))
    @JvmStatic fun heightOf(modifier: UiMod, height: Float): ModifierAll = height(modifier, height)
    @JvmStatic fun width(width: Float): ModifierAll = Mods.add(ModifierEmpty, SizePart(width, Float.NaN))
    @JvmStatic fun widthOf(width: Float): ModifierAll = width(width)
    @JvmStatic fun width(modifier: UiMod, width: Float): ModifierAll = Mods.add(modifier, SizePart(width, Float.NaN))
    @JvmStatic fun size(modifier: UiMod, size: Float): ModifierAll = Mods.add(modifier, SizePart(size, size))
    @JvmStatic fun square(modifier: UiMod, size: Float): ModifierAll = size(modifier, size)
    @JvmStatic fun size(modifier: UiMod, width: Float, height: Float): ModifierAll = Mods.add(modifier, SizePart(width, height))
    /** fillMaxWidth(fraction): any fraction fills (no fractional fill in plain views). */
    @JvmStatic fun fillMaxWidth(modifier: UiMod, fraction: Float): ModifierAll = Mods.add(modifier, FillPart(true, false))
    @JvmStatic fun fillWidth(modifier: UiMod, fraction: Float): ModifierAll = fillMaxWidth(modifier, fraction)
    /**
     * The fraction is ignored here and in fillMaxSize below, so 0.5f fills the whole height, while
     * Compose's fillMaxHeight(0.5f) takes half the maximum height.
     */
    @JvmStatic fun fillMaxHeight(modifier: UiMod, fraction: Float): ModifierAll = Mods.add(modifier, FillPart(false, true))
    @JvmStatic fun fillMaxSize(modifier: UiMod, fraction: Float): ModifierAll = Mods.add(modifier, FillPart(true, true))
    /** heightIn(min, max): accepted and ignored. */
    @JvmStatic fun heightRange(modifier: UiMod, min: Float, max: Float, defaults: Int): ModifierAll = Mods.add(modifier, IgnoredPart("heightIn"))
}

/** yd3: c fillMaxWidth (field: the whole-width element), d height, j size, n width, e fillMaxSize, f fillMaxHeight. */
object yd3 {
    @JvmField val c = SizeModifiers.fillMaxWidth
    @JvmField val e = SizeModifiers.fillMaxSize
    @JvmStatic fun c(modifier: UiMod, fraction: Float) = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun d(modifier: UiMod, height: Float) = SizeModifiers.height(modifier, height)
    @JvmStatic fun j(modifier: UiMod, size: Float) = SizeModifiers.size(modifier, size)
    @JvmStatic fun n(width: Float) = SizeModifiers.width(width)
}

object PaddingModifiers {
    @JvmStatic fun padding(modifier: UiMod, all: Float): ModifierAll = Mods.add(modifier, PaddingPart(all, all, all, all))
    @JvmStatic fun padding(modifier: UiMod, horizontal: Float, vertical: Float): ModifierAll =
        Mods.add(modifier, PaddingPart(horizontal, vertical, horizontal, vertical))
    /** padding(PaddingValues). */
    @JvmStatic fun padding(modifier: UiMod, values: Any?): ModifierAll = Paddings.values(modifier, values)
    @JvmStatic fun paddingSymmetric(modifier: UiMod, horizontal: Float, vertical: Float): ModifierAll = padding(modifier, horizontal, vertical)
    /** padding$default(modifier, horizontal, vertical, mask): bit 0 horizontal, bit 1 vertical left at 0. */
    @JvmStatic fun paddingWithDefaults(modifier: UiMod, horizontal: Float, vertical: Float, defaults: Int): ModifierAll =
        padding(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)
}

object Paddings {
    @JvmStatic fun padding(modifier: UiMod, horizontal: Float, vertical: Float): ModifierAll = PaddingModifiers.padding(modifier, horizontal, vertical)

    /** padding(PaddingValues) for the runtime's padding values (other values add nothing). */
    @JvmStatic fun values(modifier: UiMod, values: Any?): ModifierAll {
        val v = values as? androidx.compose.foundation.layout.PaddingValues ?: return Mods.add(modifier, ModifierEmpty)
        // Start and end are always resolved for left-to-right. So PaddingValues.Absolute gives its
        // left value as start even in a right-to-left layout, whereas Compose resolves start and
        // end with the current direction.
        val ltr = androidx.compose.ui.unit.LayoutDirection.Ltr
        return Mods.add(modifier, PaddingPart(v.calculateStartPadding(ltr).value, v.calculateTopPadding().value,
            v.calculateEndPadding(ltr).value, v.calculateBottomPadding().value))
    }
}

object ModifierExtensions {
    @JvmStatic fun paddingSymmetric(modifier: UiMod, horizontal: Float, vertical: Float) = PaddingModifiers.padding(modifier, horizontal, vertical)
    @JvmStatic fun paddingAll(modifier: UiMod, all: Float) = PaddingModifiers.padding(modifier, all)
    /** PaddingValues(horizontal/vertical)$default(mask, value): mask 1 leaves horizontal at 0, 2 vertical. */
    @JvmStatic fun paddingValues(defaults: Int, value: Float): androidx.compose.foundation.layout.PaddingValues {
        val d = androidx.compose.ui.unit.Dp(value)
        val z = androidx.compose.ui.unit.Dp(0f)
        return androidx.compose.foundation.layout.PaddingValues(if (defaults and 1 != 0) z else d, if (defaults and 2 != 0) z else d)
    }
    /** background(brush or colour, shape): a colour shows; a gradient shows its first colour. */
    @JvmStatic fun background(modifier: UiMod, brush: Any?, shape: Any?): ModifierAll = ModifierHelpers.background(modifier, brush, shape)
}

object ModifierHelpers {
    /**
     * The shape is not passed on, so nothing here limits the colour to it, unlike Compose's
     * background, which paints only inside the shape.
     */
    @JvmStatic fun background(modifier: UiMod, color: Long, shape: Any?): ModifierAll = Mods.add(modifier, BackgroundPart(color))
    /**
     * Only a Long colour and a GradientBrush are read. Any other brush, Compose's own Brush
     * classes among them, adds an IgnoredPart and no colour, whereas Compose's background(brush)
     * paints any Brush.
     */
    @JvmStatic fun background(modifier: UiMod, brush: Any?, shape: Any?): ModifierAll = when (brush) {
        is Long -> Mods.add(modifier, BackgroundPart(brush))
        is GradientBrush -> Mods.add(modifier, BackgroundPart(brush.colors.firstOrNull() ?: 0L))
        else -> Mods.add(modifier, IgnoredPart(brush))
    }
    /** padding$default(modifier, start, top, end, bottom, mask). */
    @JvmStatic fun padding(modifier: UiMod, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierAll =
        d04.G(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun paddingSymmetric(modifier: UiMod, horizontal: Float, vertical: Float) = PaddingModifiers.padding(modifier, horizontal, vertical)
}

/** A gradient brush: its colours (packed); a view background shows the first. */
class GradientBrush(@JvmField val colors: List<Long>, @JvmField val end: Float)

/** d04: padding functions (B PaddingValues, C all, D horizontal/vertical, E the same with a defaults mask, G four sides with a mask). */
object d04 {
    /** Icon cache (Filled.CheckCircle) and Icons.Filled.Check. */
    @JvmField var k: gg1? = null
    @JvmStatic fun v(): ImageVector = ImageVector("Filled.Check")
    @JvmStatic fun B(modifier: UiMod, values: Any?) = Paddings.values(modifier, values)
    @JvmStatic fun C(modifier: UiMod, all: Float) = PaddingModifiers.padding(modifier, all)
    @JvmStatic fun D(modifier: UiMod, horizontal: Float, vertical: Float) = PaddingModifiers.padding(modifier, horizontal, vertical)
    @JvmStatic fun E(modifier: UiMod, horizontal: Float, vertical: Float, defaults: Int) =
        PaddingModifiers.paddingWithDefaults(modifier, horizontal, vertical, defaults)
    @JvmStatic fun G(modifier: UiMod, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierAll =
        Mods.add(modifier, PaddingPart(if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom))
}

object ClickModifiers {
    /** clickable$default(modifier, enabled, label, onClick, mask): bit 0 leaves enabled at true. */
    @JvmStatic fun clickable(modifier: UiMod, enabled: Boolean, label: Any?, onClick: Any?, defaults: Int): ModifierAll =
        Mods.add(modifier, ClickPart(enabled || defaults and 1 != 0, Functions.action(onClick)))
}

/** Turns the files' no-argument callbacks (a Function0 or the tree's function interface) into a plain action. */
object Functions {
    @JvmStatic fun action(callback: Any?): () -> Unit = { FunctionCalls.call(callback) }
}
