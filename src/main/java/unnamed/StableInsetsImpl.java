/*
 * Wraps a platform WindowInsets and caches its stable insets as an EdgeInsets value, which is read
 * from the platform on the first request. The copy constructor carries over the other object's
 * cache, while the WindowInsets constructor starts with none. Consuming and the consumed check go
 * straight to the platform object.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsImpl extends BaseInsetsImpl {
    public EdgeInsets stableInsets = null;

    public StableInsetsImpl(InsetsCompat insets, StableInsetsImpl other) {
        super(insets, other);
        this.stableInsets = other.stableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // Both consume methods return a new wrapper around the platform's result and leave this
        // object and its cache unchanged.
        return InsetsCompat.wrap(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.wrap(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final EdgeInsets getStableInsets() {
        // The value is computed only while the cache is null, so setting null through
        // setStableInsets makes the next call read the platform values again.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = EdgeInsets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(EdgeInsets edgeInsets) {
        this.stableInsets = edgeInsets;
    }

    public StableInsetsImpl(InsetsCompat insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }
}
