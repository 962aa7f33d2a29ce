// Stand-in: koin-androidx-compose's koinViewModel (an AAR, not served), called as a plain function:
// the view model kept in the owner's ViewModelStore, made from the container's definition for its
// class. The owner defaults to the activity whose content is composed (BaseActivity.current).
package org.koin.androidx.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.BaseActivity
import unnamed.ClassRefs
import unnamed.GlobalKoin
import unnamed.ResolveHelpers
import unnamed.ScopeExtras
import unnamed.ScopeHelpers
import unnamed.StoreOwner

inline fun <reified T : ViewModel> koinViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(BaseActivity.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
): T {
    val owner = viewModelStoreOwner as? StoreOwner ?: object : StoreOwner {
        override val viewModelStore = viewModelStoreOwner.viewModelStore
    }
    val scope = ScopeExtras(GlobalKoin.get().scopeRegistry.rootScope.scope)
    return ResolveHelpers.resolveViewModel(ClassRefs.kotlinClass(T::class.java), owner.store, ScopeHelpers.defaultFactory(owner), scope)
}
