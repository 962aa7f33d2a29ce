// Stand-in: the merged helper class LazyUtilsKt: kotlin's lazy(mode, initializer), Compose's mutableStateOf
// (p) and androidx's ViewTreeSavedStateRegistryOwner.get (savedStateOwnerOf; see ViewTreeLookup).
package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

object LazyUtilsKt {
    /** lazy(mode, initializer). */
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): LazyValue = KotlinLazyValue(kotlin.lazy(mode, initializer))

    /** mutableStateOf(value). */
    @JvmStatic
    fun p(value: Any?): yb2 = yb2(value)

    @JvmStatic
    fun savedStateOwnerOf(view: View): SavedStateRegistryOwner? = ViewTreeLookup.savedStateOwnerOf(view)
}
