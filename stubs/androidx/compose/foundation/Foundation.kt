// Stand-in: Compose's foundation modifiers and scroll state for the plain UI runtime.
package androidx.compose.foundation

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import unnamed.AlphaPart
import unnamed.BackgroundPart
import unnamed.ClickPart
import unnamed.IgnoredPart
import unnamed.ScrollPart

class BorderStroke(val width: Dp, val brush: Any?) : unnamed.qw
fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, color as Any?)

/**
 * The shape is ignored here, while Compose draws the background within it.
 */
fun Modifier.background(color: Color, shape: Shape? = null): Modifier = then(BackgroundPart(color.packed))
fun Modifier.background(brush: Brush, shape: Shape? = null, alpha: Float = 1f): Modifier = then(IgnoredPart("brush"))
fun Modifier.border(border: BorderStroke, shape: Shape? = null): Modifier = then(IgnoredPart("border"))
fun Modifier.border(width: Dp, color: Color, shape: Shape? = null): Modifier = then(IgnoredPart("border"))
fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null,
                       onClick: () -> Unit): Modifier = then(ClickPart(enabled, onClick))
fun Modifier.clickable(interactionSource: Any?, indication: Any?, enabled: Boolean = true, onClickLabel: String? = null,
                       role: Any? = null, onClick: () -> Unit): Modifier = then(ClickPart(enabled, onClick))
fun Modifier.combinedClickable(enabled: Boolean = true, onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null,
                               onClick: () -> Unit): Modifier = then(ClickPart(enabled, onClick))
fun Modifier.alpha(alpha: Float): Modifier = then(AlphaPart(alpha))
fun Modifier.clip(shape: Shape): Modifier = this

class ScrollState(initial: Int) {
    var value: Int = initial
    /**
     * Fixed at Int.MAX_VALUE here, whereas Compose reports the laid-out range. The scroll
     * functions also store any value unclamped, where Compose clamps to 0 through maxValue.
     */
    val maxValue: Int get() = Int.MAX_VALUE
    suspend fun animateScrollTo(value: Int) { this.value = value }
    suspend fun scrollTo(value: Int) { this.value = value }
}
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    then(ScrollPart(true))
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    then(ScrollPart(false))
