// Stand-in: Compose's TextStyle for the plain UI runtime: the parts a TextView shows (colour, size, weight).
// Every style made is an unnamed.TextStyleSpec (the name the decompiled files give it), so a style fits either name.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import unnamed.TextStyleSpec

open class TextStyle internal constructor(
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val fontFamily: FontFamily?,
    val lineHeight: TextUnit,
    val letterSpacing: TextUnit,
    val textAlign: Any?,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : unnamed.TextStyle, unnamed.ut3 {
    /** The span-style part under its decompiled name (`a`), whose `c` is the font size, packed. */
    class SpanParts(@JvmField val c: Long)
    val a: SpanParts get() = SpanParts(if (fontSize.isSpecified) unnamed.TextUnits.sp(fontSize.value) else 0L)

    fun copy(color: Color = this.color, fontSize: TextUnit = this.fontSize, fontWeight: FontWeight? = this.fontWeight,
             fontStyle: FontStyle? = this.fontStyle, fontFamily: FontFamily? = this.fontFamily,
             lineHeight: TextUnit = this.lineHeight, letterSpacing: TextUnit = this.letterSpacing,
             textAlign: Any? = this.textAlign): TextStyleSpec =
        TextStyleSpec.of(color, fontSize, fontWeight, fontStyle, fontFamily, lineHeight, letterSpacing, textAlign)

    /**
     * A null other gives a new copy here; Compose's merge returns the same style.
     */
    fun merge(other: TextStyle?): TextStyleSpec = if (other == null) copy() else copy(
        if (!unnamed.Colors.isUnspecified(other.color.packed)) other.color else color,
        if (other.fontSize.isSpecified) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight, other.fontStyle ?: fontStyle, other.fontFamily ?: fontFamily,
        if (other.lineHeight.isSpecified) other.lineHeight else lineHeight,
        if (other.letterSpacing.isSpecified) other.letterSpacing else letterSpacing,
        other.textAlign ?: textAlign)

    /**
     * Equality ignores font family, line height and letter spacing here. Compose's TextStyle
     * compares every attribute.
     */
    override fun equals(other: Any?) = other is TextStyle && other.color == color && other.fontSize == fontSize &&
        other.fontWeight == fontWeight && other.fontStyle == fontStyle && other.textAlign == textAlign
    override fun hashCode() = (color.hashCode() * 31 + fontSize.hashCode()) * 31 + (fontWeight?.hashCode() ?: 0)

    companion object {
        /** Read through a holder outside the class line, so initializing TextStyle makes no TextStyleSpec. */
        val Default: TextStyleSpec get() = DefaultTextStyle.value
    }
}

private object DefaultTextStyle {
    val value: TextStyleSpec = TextStyle()
}

fun TextStyle(color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null,
              fontStyle: FontStyle? = null, fontFamily: FontFamily? = null, lineHeight: TextUnit = TextUnit.Unspecified,
              letterSpacing: TextUnit = TextUnit.Unspecified, textAlign: Any? = null): TextStyleSpec =
    TextStyleSpec.of(color, fontSize, fontWeight, fontStyle, fontFamily, lineHeight, letterSpacing, textAlign)

/** Text with styles: kept as its plain text. */
class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
    class Builder {
        private val sb = StringBuilder()
        fun append(text: String) { sb.append(text) }
        fun append(text: Char) { sb.append(text) }
        fun append(text: AnnotatedString) { sb.append(text.text) }
        /**
         * This always returns 0 here. Compose returns the pushed style's index for pop(index), and
         * its pop() throws when nothing is pushed.
         */
        fun pushStyle(style: Any?): Int = 0
        fun pop() {}
        fun pop(index: Int) {}
        fun <R> withStyle(style: Any?, block: Builder.() -> R): R = block()
        fun toAnnotatedString() = AnnotatedString(sb.toString())
    }
}
fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()
