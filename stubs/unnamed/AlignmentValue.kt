// Stand-in: the values of Compose's Alignment and Arrangement in the plain UI runtime (one class each; the
// decompiled names for them, e.g. LayoutConstants.CenterVertically or Arrangements.Start, hand these out).
package unnamed

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/** An alignment: an Android gravity (horizontal, vertical or both bits). */
class AlignmentValue(@JvmField val gravity: Int) : Alignment, Alignment.Horizontal, Alignment.Vertical

/** An arrangement along a row or column: where the children go, and the spacing between them in dp. */
class ArrangementValue(@JvmField val kind: Int, @JvmField val spacing: Float) : Arrangement.HorizontalOrVertical {
    fun gravity(vertical: Boolean): Int = when (kind) {
        CENTER -> if (vertical) Gravity.CENTER_VERTICAL else Gravity.CENTER_HORIZONTAL
        END -> if (vertical) Gravity.BOTTOM else Gravity.END
        else -> if (vertical) Gravity.TOP else Gravity.START
    }

    companion object {
        const val START = 0
        const val CENTER = 1
        const val END = 2
    }
}
