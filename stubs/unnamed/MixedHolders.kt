// Stand-in: the Compose members of minified holders that also hold other libraries' members (ld, hv2, na4, dw2,
// z80). Only the Compose members are written here; the others belong to their own stand-ins.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier as UiMod

/** The decompiled names of BorderStroke (qw) and ColorSpace (c13). */
interface qw
interface c13

/** ld: K verticalScroll, F rememberScrollState, i HorizontalDivider, A graphicsLayer (alpha shown), z a drawing or input modifier (ignored), w an icon. */
object ld {
    @JvmStatic fun K(modifier: UiMod, state: Any?): ModifierAll = Mods.add(modifier, ScrollPart(true))
    @JvmStatic fun F(composer: ComposerImpl): ScrollState = composer.cache(false) { ScrollState(0) }
    @JvmStatic fun i(modifier: Any?, thickness: Float, color: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        Dividers.horizontalDivider(modifier, thickness, color, composer, changed, defaults)
    @JvmStatic fun A(modifier: UiMod, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
                     shape: Any?, clip: Boolean, defaults: Int): ModifierAll =
        Mods.add(modifier, AlphaPart(if (defaults and 4 != 0) 1f else alpha))
    @JvmStatic fun z(modifier: UiMod, block: Any?): ModifierAll = Mods.add(modifier, IgnoredPart(block))
    @JvmStatic fun w(): ImageVector = ImageVector("Filled.ExpandLess")
}

/** hv2.E: a layout-callback modifier (ignored). */
object hv2 {
    @JvmStatic fun E(modifier: UiMod, block: Any?): ModifierAll = Mods.add(modifier, IgnoredPart(block))
}

/** na4: a BorderStroke(width, colour); d IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults). */
object na4 {
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), color)
    @JvmStatic fun d(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
                     composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
}

/** Color(red, green, blue, alpha, colorSpace) packed; toArgb; CompositionLocalProvider(value, content); icons. */
object dw2 {
    @JvmField var q: gg1? = null
    @JvmField var r: gg1? = null
    @JvmStatic fun c(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: Any?): Long =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha).packed
    @JvmStatic fun I(color: Long): Int = Colors.argb(color, 0)
    @JvmStatic fun e(value: Any?, content: Any?, composer: ComposerImpl, changed: Int) {
        CompositionLocalProvider(value as ProvidedValue<*>) { ComposeCalls.content(content, null, composer) }
    }
    @JvmStatic fun s(): ImageVector = ImageVector("Filled.Handshake")
}

/** ColorSpaces.Srgb under the holder z80. */
object z80 {
    @JvmField val u: c13 = object : c13 {}
}
