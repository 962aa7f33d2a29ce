// Stand-in: the merged helper class LazyUtilsKt: Compose's mutableStateOf (p) and androidx's
// ViewTreeSavedStateRegistryOwner.get (savedStateOwnerOf; see ViewTreeLookup).
package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

object LazyUtilsKt {
    /** mutableStateOf(value). */
    @JvmStatic
    fun p(value: Any?): yb2 = yb2(value)

    @JvmStatic
    fun savedStateOwnerOf(view: View): SavedStateRegistryOwner? = ViewTreeLookup.savedStateOwnerOf(view)
}
