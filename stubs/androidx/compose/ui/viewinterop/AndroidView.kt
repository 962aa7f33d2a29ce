// Stand-in: Compose's AndroidView for the plain UI runtime: the factory's view is shown as is, and a new one is made
// when the view's group changes (key(...)).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import unnamed.AndroidViewNode
import unnamed.ComposerImpl

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    @Suppress("UNCHECKED_CAST")
    val node = AndroidViewNode(factory, { update(it as T) }, ComposerImpl.requireCurrent().compoundKeyHash)
    node.modifier = modifier
    ComposerImpl.requireCurrent().emit(node)
}
