// Stand-in: Material 3's Text, Icon and foundation's Spacer as the decompiled files call them (Text with its long
// parameter list ending in composer, changed flags and a defaults mask; Icon(imageVector, description, modifier,
// tint, composer, changed, defaults); Spacer(composer, modifier)), under the names the files give them. They emit
// the runtime's TextView, icon and spacer nodes.
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier as UiMod
import androidx.compose.ui.text.TextStyle as UiTextStyle

/** The decompiled name of Compose's CompositionLocal type. */
interface ku0

object TextEmitter {
    /**
     * Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration,
     * align, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, ...): colour (packed; 0 is the
     * style's or the content colour), size, weight, max lines and style are shown.
     */
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Any?, fontSize: Any?, fontWeight: Any?, maxLines: Int,
                        style: Any?, composer: ComposerImpl) {
        val st = style as? UiTextStyle ?: composer.consume(LocalTextStyle) as UiTextStyle
        var packed = TextSupport.colorOf(color)
        if (Colors.isUnspecified(packed)) packed = st.color.packed
        if (Colors.isUnspecified(packed)) packed = (composer.consume(LocalContentColor) as Color).packed
        var size = TextSupport.spOf(fontSize)
        if (size.isNaN()) size = st.fontSize.value
        val weight = fontWeight as? FontWeight ?: st.fontWeight
        // Weights of 600 and up collapse to bold and all others to regular, and a maxLines of zero
        // or less means unlimited, whereas Material 3's Text keeps the exact weight and rejects a
        // maxLines below 1.
        val node = TextViewNode((text as? CharSequence) ?: text.toString(), packed, size, (weight?.weight ?: 400) >= 600,
            if (maxLines <= 0) Int.MAX_VALUE else maxLines)
        node.modifier = modifier ?: ModifierEmpty
        composer.emit(node)
    }

    @JvmStatic fun icon(vector: Any?, description: String?, modifier: UiMod?, tint: Any?, composer: ComposerImpl) {
        var packed = TextSupport.colorOf(tint)
        if (Colors.isUnspecified(packed)) packed = (composer.consume(LocalContentColor) as Color).packed
        // The vector is never passed on, so every icon node is drawn the same, at a fixed 24,
        // whatever imageVector is given, while Material 3's Icon paints the vector it is handed.
        val node = IconNode(packed, 24f, description)
        node.modifier = modifier ?: ModifierEmpty
        composer.emit(node)
    }

    @JvmStatic fun spacer(composer: ComposerImpl, modifier: UiMod?) {
        val node = SpacerNode()
        node.modifier = modifier ?: ModifierEmpty
        composer.emit(node)
    }
}

object Texts {
    /** String templates as compiled: the parts joined. */
    @JvmStatic fun concat(vararg parts: String?): String = parts.joinToString("")
    /** A StringBuilder holding prefix, the number and then suffix (a template's first pieces). */
    @JvmStatic fun builderOf(prefix: String, suffix: String, number: Int): StringBuilder = StringBuilder(prefix).append(number).append(suffix)
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        style: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextEmitter.text(text, modifier, color, fontSize, fontWeight, maxLines, style, composer)
}
object TextUi {
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        style: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextEmitter.text(text, modifier, color, fontSize, fontWeight, maxLines, style, composer)
}
object TextComponent {
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        style: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextEmitter.text(text, modifier, color, fontSize, fontWeight, maxLines, style, composer)
}
object TextComposables {
    @JvmField val localTextStyle = LocalTextStyle
    /** Text(AnnotatedString, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, ...). */
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
                        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
                        style: Any?, composer: ComposerImpl, changed: Int) =
        TextEmitter.text(text, modifier, color, fontSize, null, maxLines, style, composer)
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        style: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextEmitter.text(text, modifier, color, fontSize, fontWeight, maxLines, style, composer)
}
object xs3 {
    @JvmStatic fun b(text: Any?, modifier: UiMod?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                     fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?,
                     lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                     style: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextEmitter.text(text, modifier, color, fontSize, fontWeight, maxLines, style, composer)
}

/** Material 3 Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults) under its holders. */
object IconView {
    @JvmStatic fun draw(vector: Any?, description: String?, modifier: UiMod?, tint: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        TextEmitter.icon(vector, description, modifier, tint, composer)
}
object IconRenderer {
    @JvmStatic fun icon(vector: Any?, description: String?, modifier: UiMod?, tint: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        TextEmitter.icon(vector, description, modifier, tint, composer)
}
object IconComposables {
    @JvmStatic fun icon(vector: Any?, description: String?, modifier: UiMod?, tint: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        TextEmitter.icon(vector, description, modifier, tint, composer)
}
object uf1 {
    @JvmStatic fun a(vector: Any?, description: String?, modifier: UiMod?, tint: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        TextEmitter.icon(vector, description, modifier, tint, composer)
}

/** foundation's Spacer(modifier) under its holders (composer first). */
object Spacers {
    @JvmStatic fun selfDiscoveryIcon(): ImageVector = ImageVector("Filled.Explore")
    @JvmStatic fun privacyIcon(): ImageVector = ImageVector("Filled.PrivacyTip")
    @JvmStatic fun spacer(composer: ComposerImpl, modifier: UiMod?) = TextEmitter.spacer(composer, modifier)
}
object SpacerComponent {
    @JvmStatic fun spacer(composer: ComposerImpl, modifier: UiMod?) = TextEmitter.spacer(composer, modifier)
}
object SpacerComposables {
    @JvmStatic fun spacer(composer: ComposerImpl, modifier: UiMod?) = TextEmitter.spacer(composer, modifier)
}
object bg1 {
    @JvmStatic fun g(composer: ComposerImpl, modifier: UiMod?) = TextEmitter.spacer(composer, modifier)
    /** invalidateMeasurement: the plain runtime's Android views measure again by themselves. */
    @JvmStatic fun G(node: yu3) {}
}
