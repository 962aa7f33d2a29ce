/*
 * getStore returns the same store as getViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** Stand-in: androidx.lifecycle's ViewModelStoreOwner, with getStore() beside getViewModelStore(). */
public interface StoreOwner extends ViewModelStoreOwner {
    default ViewModelStore getStore() {
        return getViewModelStore();
    }
}
