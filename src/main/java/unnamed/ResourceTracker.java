/*
 * Tracks resources and items so they can be released together and switched active. closeAll first
 * releases each registered closeable by its type, then clears that list, disposes every tracked
 * item and clears the items. setEnabled records the flag and can only switch items off, since an
 * item keeps its active state only while enabled is true.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceTracker {
	public final ArrayList items;
	public boolean enabled;
	/**
	 * Copy-on-write list, so the loop in closeAll walks a snapshot even if closeables are added
	 * meanwhile.
	 */
	public final CopyOnWriteArrayList closeables;
	public byte kind;
	public Object source;
    
    public ResourceTracker(boolean enabled) {
		this.items = new ArrayList();
		this.enabled = enabled;
		this.closeables = new CopyOnWriteArrayList();
	}

	public ResourceTracker(Object source, byte kind) {
		this(false);
		this.kind = kind;
		this.source = source;
	}

	public ResourceTracker(ResourceOwner owner) {
		this(true);
		this.kind = 3;
		this.source = owner;
	}

	public final void begin() {
	}
	
	public final void onAdded(ResourceEvent event) {
	}
	
	public final void onRemoved(ResourceEvent event) {
	}
	
	public final void closeAll() {
		try {
			CopyOnWriteArrayList list = this.closeables;
			for (Object closeable : list) {
				if (closeable instanceof AutoCloseable) {
					((AutoCloseable) closeable).close();
				} else if (closeable instanceof ExecutorService) {
					ExecutorService service = (ExecutorService) closeable;
					// The shared common pool is skipped; shutting it down has no effect.
					if (service == ForkJoinPool.commonPool()) continue;
					if (!service.isTerminated()) {
						service.shutdown();
						boolean awaitTermination = false;
						boolean interrupted = false;
						// Waits in one-day steps until the service terminates. The first interrupt
						// escalates to shutdownNow, later ones are absorbed, and the thread's
						// interrupt flag is restored once the wait ends.
						while (!awaitTermination) {
							try {
								awaitTermination = service.awaitTermination(1L, TimeUnit.DAYS);
							} catch (InterruptedException e) {
								if (!interrupted) {
									service.shutdownNow();
									interrupted = true;
								}
							}
						}
						if (interrupted) {
							Thread.currentThread().interrupt();
						}
					}
				} else if (closeable instanceof TypedArray) {
					((TypedArray) closeable).recycle();
				} else if (closeable instanceof MediaMetadataRetriever) {
					((MediaMetadataRetriever) closeable).release();
				} else if (closeable instanceof MediaDrm) {
					((MediaDrm) closeable).release();
				} else {
					// An unsupported type ends closeAll here, before either list is cleared.
					Guards.fail();
					return;
				}
			}

			this.closeables.clear();
			ArrayList items = this.items;
			int size = items.size();
			for (int i = 0; i < size; i++) {
				((TrackedItem) items.get(i)).dispose();
			}

			this.items.clear();
		} catch (Throwable thrown) {
			// Checked exceptions from close are rethrown without being declared.
			throw sneakyThrow(thrown);
		}
	}
	
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
		ArrayList list = this.items;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			TrackedItem holder = (TrackedItem) list.get(i);
			// Enabling leaves each item as it was, since active && true equals active, while
			// disabling turns every item off.
			holder.setActive(holder.active && enabled);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
