// Stand-in: the decompiled names of Compose's text types (TextStyle: TextStyleSpec, with the type names unnamed.TextStyle and ut3;
// FontWeight: r51) and their helpers: TextStyle.copy, FontWeight's constants, TextUnit's packing (sp).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.TextStyle as UiTextStyle

interface TextStyle
interface ut3

/**
 * Compose's TextStyle under the name the decompiled files give it: every TextStyle is one. The Java constructor
 * is TextStyle(color, fontSize, fontWeight, fontStyle, letterSpacing, ..., mask) with packed Longs.
 */
class TextStyleSpec private constructor(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
                                        fontFamily: FontFamily?, lineHeight: TextUnit, letterSpacing: TextUnit, textAlign: Any?) :
    UiTextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, lineHeight, letterSpacing, textAlign, Unit) {

    /**
     * letterSpacing and lineHeight are dropped and stay unspecified, and neither the mask nor a5
     * and a6 is read; Compose's TextStyle constructor applies every argument that the mask does
     * not mark as defaulted.
     */
    constructor(color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, a5: Int, a6: Int,
                lineHeight: Long, defaults: Int) : this(
        if (Colors.isUnspecified(color)) Color.Unspecified else Color(color.toULong()),
        TextSupport.spOf(fontSize).let { if (it.isNaN()) TextUnit.Unspecified else TextUnit(it) },
        fontWeight as? FontWeight, fontStyle as? FontStyle, null, TextUnit.Unspecified, TextUnit.Unspecified, null)

    /** The colour, packed (16: unspecified). */
    fun color(): Long = color.packed

    companion object {
        @JvmStatic fun of(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
                          lineHeight: TextUnit, letterSpacing: TextUnit, textAlign: Any?): TextStyleSpec =
            TextStyleSpec(color, fontSize, fontWeight, fontStyle, fontFamily, lineHeight, letterSpacing, textAlign)

        /** TextStyle.copy$default(style, color, fontSize, fontWeight, ...): colour, size and weight are taken. */
        @JvmStatic fun copyWith(style: Any?, color: Long, fontSize: Long, fontWeight: Any?, a4: Any?, a5: Any?,
                                letterSpacing: Long, a7: Long, a8: Any?, defaults: Int): TextStyleSpec = TextSupport.copy(style, color, fontSize, fontWeight)
        /**
         * Like copyWith, this keeps only colour, size and weight from its arguments and ignores
         * letterSpacing and the rest, where Compose's copy applies every argument that the mask
         * does not mark as defaulted.
         */
        @JvmStatic fun copyOf(style: Any?, color: Long, fontSize: Long, fontWeight: Any?, a4: Any?, a5: Any?,
                              letterSpacing: Long, a7: Long, a8: Any?, defaults: Int): TextStyleSpec = TextSupport.copy(style, color, fontSize, fontWeight)
    }
}
object TextStyleValue {
    @JvmStatic fun copyOf(style: Any?, color: Long, fontSize: Long, fontWeight: Any?, a4: Any?, a5: Any?,
                          letterSpacing: Long, a7: Long, a8: Any?, defaults: Int): TextStyleSpec = TextSupport.copy(style, color, fontSize, fontWeight)
}

/** FontWeight's constants in its companion's order (a W100 .. i W900, j Thin .. r Black). */
interface r51 {
    companion object {
        @JvmField val d = FontWeight.Normal
        @JvmField val e = FontWeight.Medium
        @JvmField val f = FontWeight.SemiBold
        @JvmField val g = FontWeight.Bold
        @JvmField val l = FontWeight.Light
        @JvmField val m = FontWeight.Normal
        @JvmField val n = FontWeight.Medium
        @JvmField val o = FontWeight.SemiBold
        @JvmField val p = FontWeight.Bold
    }
}
object FontWeights { @JvmField val LABEL = FontWeight.Medium }
object FontWeightSpec { @JvmField val ACCENT = FontWeight.SemiBold }
object FontWeightValue { @JvmField val semiBold = FontWeight.SemiBold }

/** TextUnit packed the way Compose packs it in a Long: type in the high bits (1 sp, 2 em), float bits low. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
    @JvmStatic fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    @JvmStatic fun sp(value: Double): Long = sp(value.toFloat())
}
object UnitSupport {
    @JvmStatic fun spUnits(value: Int): Long = TextUnits.sp(value)
    @JvmStatic fun insightsIcon(): ImageVector = ImageVector("Filled.Insights")
}

/** TextAutoSize.StepBased(min, max, step): accepted; the text keeps its style's size. */
class lr(@JvmField val min: Long, @JvmField val max: Long, @JvmField val step: Long)

/** KeyboardOptions-like options (kind, value, mask) under the minified mq1: kept only. */
class mq1(@JvmField val a: Int, @JvmField val b: Int, @JvmField val defaults: Int)

object TextSupport {
    /** A packed TextUnit (or a runtime TextUnit) in sp; NaN when unspecified. */
    @JvmStatic fun spOf(packed: Any?): Float = when (packed) {
        is Long -> {
            val type = (packed ushr 32) and 0xff
            val v = Float.fromBits(packed.toInt())
            // An em is read as a multiple of a fixed 14 sp, where Compose resolves em against the
            // inherited font size; for example 1.5 em gives 21 sp here.
            when (type) { 1L -> v; 2L -> v * 14f; else -> Float.NaN }
        }
        is TextUnit -> packed.value
        else -> Float.NaN
    }

    /** A colour argument: a packed Long or a Compose Color. */
    @JvmStatic fun colorOf(value: Any?): Long = when (value) {
        is Long -> value
        is Color -> value.packed
        else -> 0L
    }

    @JvmStatic fun copy(style: Any?, color: Long, fontSize: Long, fontWeight: Any?): TextStyleSpec {
        val base = style as? UiTextStyle ?: UiTextStyle.Default
        val size = spOf(fontSize)
        return base.copy(
            color = if (Colors.isUnspecified(color)) base.color else Color(color.toULong()),
            fontSize = if (size.isNaN()) base.fontSize else TextUnit(size),
            fontWeight = fontWeight as? FontWeight ?: base.fontWeight)
    }
}
