// Stand-in: the androidx member of the merged helper class LazyUtilsKt (savedStateOwnerOf, androidx's
// ViewTreeSavedStateRegistryOwner.get; see ViewTreeLookup). Its other members (lazy, mutableStateOf
// under p) belong to other stand-ins.
package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

object LazyUtilsKt {
    @JvmStatic
    fun savedStateOwnerOf(view: View): SavedStateRegistryOwner? = ViewTreeLookup.savedStateOwnerOf(view)
}
