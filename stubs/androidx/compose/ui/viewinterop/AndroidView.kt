// Stand-in: Compose's AndroidView for the plain UI runtime: the factory's view is shown as is.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import unnamed.AndroidViewNode
import unnamed.ComposerImpl

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    @Suppress("UNCHECKED_CAST")
    val node = AndroidViewNode(factory, { update(it as T) })
    node.modifier = modifier
    ComposerImpl.requireCurrent().emit(node)
}
