// Stand-in: Compose's Arrangement for the plain UI runtime: every arrangement is an ArrangementValue (a gravity
// along the main axis and a spacing in dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import unnamed.ArrangementValue

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    @JvmField val Start = ArrangementValue(ArrangementValue.START, 0f)
    @JvmField val End = ArrangementValue(ArrangementValue.END, 0f)
    @JvmField val Top = ArrangementValue(ArrangementValue.START, 0f)
    @JvmField val Bottom = ArrangementValue(ArrangementValue.END, 0f)
    @JvmField val Center = ArrangementValue(ArrangementValue.CENTER, 0f)
    /** Spread arrangements are shown as centred (views give no free-space distribution simply). */
    @JvmField val SpaceBetween = ArrangementValue(ArrangementValue.START, 0f)
    @JvmField val SpaceAround = ArrangementValue(ArrangementValue.CENTER, 0f)
    @JvmField val SpaceEvenly = ArrangementValue(ArrangementValue.CENTER, 0f)

    fun spacedBy(space: Dp): ArrangementValue = ArrangementValue(ArrangementValue.START, space.value)
    fun spacedBy(space: Dp, alignment: Any?): ArrangementValue =
        ArrangementValue((alignment as? ArrangementValue)?.kind ?: ArrangementValue.START, space.value)
}
