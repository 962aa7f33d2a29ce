// Stand-in: Compose's geometry values (Offset) for the plain UI runtime.
package androidx.compose.ui.geometry

/**
 * Unlike Compose's Offset, this one has no arithmetic operators.
 */
data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}

