// Stand-in: more Compose names under the descriptive names later readers gave them in the decompiled Java files
// (ComposeDefaults, KeyHashes, ComposableLambdas, ChangedFlags, ComposerSentinels, ComposeKeys, MutableStates,
// SurfaceComponent, ButtonComponent, IconComponent, Expand icons, RoundedShapes, ColorUtils, DpValue).
// Only their Compose members.
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

object ComposeDefaults {
    @JvmField val start = Alignment.Start
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val setMeasurePolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setLocalMap = NodeSetter.LOCAL_MAP
    @JvmField val setCompositeKeyHash = NodeSetter.KEY_HASH
    @JvmField val setModifier = NodeSetter.MODIFIER
}

object KeyHashes {
    @JvmStatic fun update(keyHash: Int, composer: ComposerImpl, setter: Any?, composer2: Any?) =
        NodeUpdater.set(setter, composer, keyHash)
}

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any?, composer: Any?): kb0 = ComposeCalls.lambda(key, block)
    @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Any?): kb0 = ComposeCalls.lambda(key, block)
}

/** updateChangedFlags / the changed value a restart passes on: the flags as they are. */
object ChangedFlags { @JvmStatic fun update(flags: Int): Int = flags }
object ComposeKeys { @JvmStatic fun keyOf(flags: Int): Int = flags }

object ComposerSentinels { @JvmField val EMPTY: EmptyValue = ComposerImpl.Empty }

object MutableStates { @JvmStatic fun of(value: Any?): yb2 = yb2(value) }

object SurfaceComponent {
    @JvmStatic fun surface(modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonal: Float, shadow: Float, border: Any?,
                           content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        bl3.a(modifier, shape, color, contentColor, tonal, shadow, border, content, composer, changed, defaults)
}
object ButtonComponent {
    @JvmStatic fun textButton(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, content: Any?,
                              composer: ComposerImpl, changed: Int, defaults: Int) =
        Buttons.textButton(onClick, modifier, enabled, a3, a4, content, composer, changed, defaults)
}
object IconComponent {
    @JvmStatic fun icon(vector: Any?, description: String?, modifier: Any?, tint: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        TextEmitter.icon(vector, description, modifier as? androidx.compose.ui.Modifier, tint, composer)
}
object ExpandMoreIcon { @JvmStatic fun get(): ImageVector = ImageVector("Filled.ExpandMore") }
object ExpandLessIcon { @JvmStatic fun get(): ImageVector = ImageVector("Filled.ExpandLess") }

/**
 * A Float argument selects the pixel-based RoundedCornerShape(Float) overload, so a radius meant
 * in dp is taken as pixels, unlike RoundedCornerShape(Dp).
 */
object RoundedShapes { @JvmStatic fun of(radius: Float) = androidx.compose.foundation.shape.RoundedCornerShape(radius) }
object ColorUtils { @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = ColorMath.withAlpha(alpha, color) }
/** Dp: its value, and equality that takes NaN as equal to NaN. */
class DpValue(@JvmField val value: Float) {
    companion object { @JvmStatic fun areEqual(a: Float, b: Float): Boolean = a == b || (a.isNaN() && b.isNaN()) }
}

/** The decompiled name of Compose's Shape type. */
interface ShapeStyle

/** The decompiled name of Compose's Density type, and CompositionLocals.density (LocalDensity). */
interface ScreenDensity
object CompositionLocals { @JvmField val density = androidx.compose.ui.platform.LocalDensity }
