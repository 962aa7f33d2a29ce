// Stand-in: Compose's Color for the plain UI runtime: the packed Long Compose uses (ARGB in the high 32 bits for
// sRGB), shown through unnamed.Colors.
package androidx.compose.ui.graphics

import unnamed.Colors

@JvmInline
value class Color(val value: ULong) {
    val packed: Long get() = value.toLong()
    fun toArgb(): Int = Colors.argb(packed, 0)
    val alpha: Float get() = (toArgb() ushr 24) / 255f
    val red: Float get() = ((toArgb() shr 16) and 0xff) / 255f
    val green: Float get() = ((toArgb() shr 8) and 0xff) / 255f
    val blue: Float get() = (toArgb() and 0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(16UL)
    }
}

fun Color(color: Long): Color = Color(Colors.pack(color.toInt()).toULong())
fun Color(color: Int): Color = Color(Colors.pack(color).toULong())
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(f: Float) = (f.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}
/**
 * Channels are not masked to 0..255 here. Compose keeps each channel in its own byte; here an
 * out-of-range value spills into its neighbours.
 */
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color((alpha shl 24) or (red shl 16) or (green shl 8) or blue)
fun Color.toArgb(): Int = Colors.argb(packed, 0)
val Color.isSpecified: Boolean get() = !Colors.isUnspecified(packed)
val Color.isUnspecified: Boolean get() = Colors.isUnspecified(packed)

/** Brushes and shapes are accepted; a solid colour is what a view background can show. */
open class Brush
class SolidColor(val value: Color) : Brush()
/**
 * Compose's Shape declares createOutline; this one is empty.
 */
interface Shape
object RectangleShape : Shape
