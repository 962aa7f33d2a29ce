// Stand-in: the modifier elements of Compose that Android views can do simply. Each is one Modifier.Element;
// ViewRenderer reads them when it shows a LayoutNode. Sizes are in dp.
package unnamed

import androidx.compose.ui.Modifier as UiMod

/** Base of the runtime's elements; `then` of any element gives a ModifierList. */
abstract class ModifierPart : UiMod.Element, ModifierAll

/**
 * Negative sides are kept as given, while Compose's padding rejects a negative value with an
 * IllegalArgumentException.
 */
class PaddingPart(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float,
                  @JvmField val bottom: Float) : ModifierPart()

/** A fixed (or minimum/maximum, treated as fixed) width and/or height in dp; NaN leaves one unset. */
class SizePart(@JvmField val width: Float, @JvmField val height: Float) : ModifierPart()

/** Fills the parent's width and/or height (fraction accepted, shown as a full fill). */
class FillPart(@JvmField val width: Boolean, @JvmField val height: Boolean) : ModifierPart()

/**
 * A weight of zero or less is kept, while Compose's weight() rejects it with an
 * IllegalArgumentException.
 */
open class WeightPart(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierPart()

/** A background colour (packed Compose colour); the shape is ignored. */
class BackgroundPart(@JvmField val color: Long) : ModifierPart()

class ClickPart(@JvmField val enabled: Boolean, @JvmField val onClick: () -> Unit) : ModifierPart()

class AlphaPart(@JvmField val alpha: Float) : ModifierPart()

/** Alignment of a child in its Box, Row or Column (an Android gravity). */
class AlignPart(@JvmField val gravity: Int) : ModifierPart()

/** Makes the node's view scroll (vertical or horizontal). */
class ScrollPart(@JvmField val vertical: Boolean) : ModifierPart()

/** An element that views cannot do simply: accepted and ignored. */
class IgnoredPart(@JvmField val what: Any? = null) : ModifierPart()

/** Builds modifier chains: `Mods.add(modifier, part)` is `modifier.then(part)`. */
object Mods {
    @JvmStatic fun add(modifier: UiMod?, part: UiMod): ModifierAll = ModifierList.of(modifier ?: ModifierEmpty, part)
}
