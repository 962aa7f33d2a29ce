// Stand-in: Compose's Dp and TextUnit (sp) for the plain UI runtime: plain values, turned into pixels by the
// views' display density.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun unaryMinus() = Dp(-value)
    override fun toString() = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Unspecified = Dp(Float.NaN)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/** A text size in sp (em sizes are taken as sp). */
@JvmInline
value class TextUnit(val value: Float) {
    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
    val isSpecified: Boolean get() = !value.isNaN()
    val isUnspecified: Boolean get() = value.isNaN()
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())
/**
 * One em is a fixed 14 sp here, whereas Compose keeps em relative to the current font size.
 */
val Int.em: TextUnit get() = TextUnit(toFloat() * 14f)
val Float.em: TextUnit get() = TextUnit(this * 14f)
val Double.em: TextUnit get() = TextUnit(toFloat() * 14f)


enum class LayoutDirection : unnamed.es1 { Ltr, Rtl }

/** Screen density (pixels per dp) and font scale. */
interface Density : unnamed.ScreenDensity {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    /**
     * Negative pixels truncate toward zero here, so -1.6 gives -1; Compose rounds it to -2.
     */
    fun Dp.roundToPx(): Int = (value * density + 0.5f).toInt()
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}
