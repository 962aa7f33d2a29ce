// Stand-in: Compose's geometry values (Offset, Size) for the plain UI runtime.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}
val Offset.isSpecified: Boolean get() = !x.isNaN() && !y.isNaN()
val Offset.isUnspecified: Boolean get() = x.isNaN() || y.isNaN()

data class Size(val width: Float, val height: Float) {
    companion object {
        val Zero = Size(0f, 0f)
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}
