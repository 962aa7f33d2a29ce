package unnamed;

/**
 * Stand-in: androidx.activity's per-dispatcher back event callback of an OnBackPressedCallback:
 * active while its callback is enabled; disposed when the callback is removed.
 */
public class TrackedItem {
    public boolean active;
    public boolean disposed;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void dispose() {
        disposed = true;
        active = false;
    }
}
