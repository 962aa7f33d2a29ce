// Stand-in: Compose's shapes and borders for the plain UI runtime: accepted and kept (views show plain
// rectangles).
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class CornerBasedShape : Shape, unnamed.ShapeStyle
class RoundedCornerShape(val radius: Float = 0f) : CornerBasedShape()
fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size.value)
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent.toFloat())
/**
 * Only topStart is kept, whereas Compose keeps each corner's size.
 */
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)): RoundedCornerShape =
    RoundedCornerShape(topStart.value)
val CircleShape = RoundedCornerShape(50f)
