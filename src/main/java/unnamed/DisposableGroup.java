/*
 * Groups disposables in a shared set. onStart and onStop do nothing; dispose builds the Disposable
 * for each pending entry, removes it from the set and disposes it.
 */
package unnamed;

import java.util.Set;

public final class DisposableGroup implements Disposable {
    public final ItemVector pending;
    public final Set disposables;

    public DisposableGroup(Set disposables) {
        this.disposables = disposables;
        this.pending = new ItemVector(0, new DisposableFactory[16]);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void dispose() {
        ItemVector pendingList = this.pending;
        Object[] pendingOrigin = pendingList.items;
        int pendingOriginSize = pendingList.size;
        // Walks only the first size slots of the backing array, not its whole capacity.
        for (int i = 0; i < pendingOriginSize; i++) {
            Disposable disposable = ((DisposableFactory) pendingOrigin[i]).create();
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }
}
