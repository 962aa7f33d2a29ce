// Stand-in: the values of Compose's Alignment and Arrangement in the plain UI runtime (one class each; the
// decompiled names for them, e.g. LayoutConstants.CenterVertically or Arrangements.Start, hand these out).
package unnamed

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/** An alignment: an Android gravity (horizontal, vertical or both bits). */
class AlignmentValue(@JvmField val gravity: Int) : Alignment, Alignment.Horizontal, Alignment.Vertical, av, zu, AlignmentSpec,
    VerticalAlignment, HorizontalAlignment

/** An arrangement along a row or column: where the children go, and the spacing between them in dp. */
open class ArrangementValue(@JvmField val kind: Int, @JvmField val spacing: Float) : Arrangement.HorizontalOrVertical, po,
    VerticalArrangement, HorizontalArrangement {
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

/** The decompiled names of Compose's Alignment types (av: Alignment, zu: Alignment.Vertical, ...). */
interface av
interface zu
interface AlignmentSpec
interface VerticalAlignment
interface HorizontalAlignment

/** The decompiled names of Compose's Arrangement types. */
interface po
interface VerticalArrangement
interface HorizontalArrangement

/** Arrangement.spacedBy(space, alignment) under its decompiled name; the alignment lambda is kept only. */
open class SpacedArrangement(space: Float, @JvmField val alignment: Any?) : ArrangementValue(START, space)
/**
 * As with SpacedArrangement, the kind here is always START and the alignment is never read, unlike
 * Compose's spacedBy, which places the spaced children by that alignment.
 */
open class ro(space: Float, alignment: Any?) : SpacedArrangement(space, alignment)

/** Turns an arrangement or alignment argument of a decompiled call into the runtime's values. */
object LayoutArgs {
    @JvmStatic fun arrangement(value: Any?): ArrangementValue? = value as? ArrangementValue
    @JvmStatic fun alignment(value: Any?): AlignmentValue? = value as? AlignmentValue
}
