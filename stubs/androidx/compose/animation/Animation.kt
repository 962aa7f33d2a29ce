// Stand-in: Compose's animation API for the plain UI runtime: animations jump to their end, so
// AnimatedVisibility shows its content while visible and nothing otherwise.
package androidx.compose.animation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

open class EnterTransition {
    /**
     * Only the left operand is kept and other is dropped, whereas Compose combines both
     * transitions.
     */
    operator fun plus(other: EnterTransition): EnterTransition = this
}
open class ExitTransition {
    operator fun plus(other: ExitTransition): ExitTransition = this
}
private object Enter : EnterTransition()
private object Exit : ExitTransition()

fun fadeIn(animationSpec: Any? = null, initialAlpha: Float = 0f): EnterTransition = Enter
fun fadeOut(animationSpec: Any? = null, targetAlpha: Float = 0f): ExitTransition = Exit
fun expandVertically(animationSpec: Any? = null): EnterTransition = Enter
fun shrinkVertically(animationSpec: Any? = null): ExitTransition = Exit
fun slideInVertically(animationSpec: Any? = null, initialOffsetY: (Int) -> Int = { -it / 2 }): EnterTransition = Enter
fun slideOutVertically(animationSpec: Any? = null, targetOffsetY: (Int) -> Int = { -it / 2 }): ExitTransition = Exit

interface AnimatedVisibilityScope
private object AnimatedVisibilityScopeInstance : AnimatedVisibilityScope

fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(),
                       exit: ExitTransition = fadeOut(), label: String = "AnimatedVisibility",
                       content: AnimatedVisibilityScope.() -> Unit) {
    if (visible) AnimatedVisibilityScopeInstance.content()
}
fun ColumnScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(),
                                   exit: ExitTransition = fadeOut(), label: String = "AnimatedVisibility",
                                   content: AnimatedVisibilityScope.() -> Unit) {
    if (visible) AnimatedVisibilityScopeInstance.content()
}
fun RowScope.AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(),
                                exit: ExitTransition = fadeOut(), label: String = "AnimatedVisibility",
                                content: AnimatedVisibilityScope.() -> Unit) {
    if (visible) AnimatedVisibilityScopeInstance.content()
}

fun Modifier.animateContentSize(animationSpec: Any? = null): Modifier = this
