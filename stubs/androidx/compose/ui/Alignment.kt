// Stand-in: Compose's Alignment for the plain UI runtime: every alignment is an AlignmentValue holding an
// Android gravity.
package androidx.compose.ui

import android.view.Gravity
import unnamed.AlignmentValue

/**
 * Unlike Compose's Alignment, this interface declares no align method. Every constant is an
 * AlignmentValue holding a gravity, not a bias-based alignment.
 */
interface Alignment {
    interface Horizontal
    interface Vertical

    companion object {
        @JvmField val TopStart = AlignmentValue(Gravity.TOP or Gravity.START)
        @JvmField val TopCenter = AlignmentValue(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        @JvmField val TopEnd = AlignmentValue(Gravity.TOP or Gravity.END)
        @JvmField val CenterStart = AlignmentValue(Gravity.CENTER_VERTICAL or Gravity.START)
        @JvmField val Center = AlignmentValue(Gravity.CENTER)
        @JvmField val CenterEnd = AlignmentValue(Gravity.CENTER_VERTICAL or Gravity.END)
        @JvmField val BottomStart = AlignmentValue(Gravity.BOTTOM or Gravity.START)
        @JvmField val BottomCenter = AlignmentValue(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        @JvmField val BottomEnd = AlignmentValue(Gravity.BOTTOM or Gravity.END)
        @JvmField val Top = AlignmentValue(Gravity.TOP)
        @JvmField val CenterVertically = AlignmentValue(Gravity.CENTER_VERTICAL)
        @JvmField val Bottom = AlignmentValue(Gravity.BOTTOM)
        @JvmField val Start = AlignmentValue(Gravity.START)
        @JvmField val CenterHorizontally = AlignmentValue(Gravity.CENTER_HORIZONTAL)
        @JvmField val End = AlignmentValue(Gravity.END)
    }
}
