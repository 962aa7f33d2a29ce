// Stand-in: Compose's TextStyle for the plain UI runtime: the parts a TextView shows (colour, size, weight).
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textAlign: Any? = null,
) : unnamed.TextStyle, unnamed.TextStyleSpec, unnamed.ut3 {
    fun merge(other: TextStyle?): TextStyle = if (other == null) this else TextStyle(
        if (other.color.isSpecifiedColor()) other.color else color,
        if (other.fontSize.isSpecified) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight, other.fontStyle ?: fontStyle, other.fontFamily ?: fontFamily,
        if (other.lineHeight.isSpecified) other.lineHeight else lineHeight,
        if (other.letterSpacing.isSpecified) other.letterSpacing else letterSpacing,
        other.textAlign ?: textAlign)

    companion object {
        val Default = TextStyle()
    }
}

private fun Color.isSpecifiedColor() = !unnamed.Colors.isUnspecified(packed)

/** Text with styles: kept as its plain text. */
class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
    class Builder {
        private val sb = StringBuilder()
        fun append(text: String) { sb.append(text) }
        fun append(text: Char) { sb.append(text) }
        fun append(text: AnnotatedString) { sb.append(text.text) }
        fun pushStyle(style: Any?): Int = 0
        fun pop() {}
        fun pop(index: Int) {}
        fun <R> withStyle(style: Any?, block: Builder.() -> R): R = block()
        fun toAnnotatedString() = AnnotatedString(sb.toString())
    }
}
fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()
class SpanStyle(val color: Any? = null, val fontWeight: FontWeight? = null, val fontStyle: FontStyle? = null,
                val fontSize: Any? = null, val background: Any? = null, val textDecoration: Any? = null,
                val fontFamily: Any? = null)
