// Stand-in: Compose's ComposeView for the plain UI runtime: an AbstractComposeView whose content is a plain
// composable function.
package androidx.compose.ui.platform

import android.content.Context
import unnamed.AbstractComposeView
import unnamed.Composer

class ComposeView(context: Context) : AbstractComposeView(context) {
    private var content: (() -> Unit)? = null

    fun setContent(content: () -> Unit) {
        this.content = content
        if (isAttachedToWindow || hasComposition) createComposition()
    }

    override fun render(changed: Int, composer: Composer) {
        // This is a plain call here; Compose's content is a @Composable lambda.
        content?.invoke()
    }
}
