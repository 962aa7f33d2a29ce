package unnamed;

import android.view.Window;

/** Stand-in: androidx.activity's EdgeToEdge API 29 calls that turn off the system bars' enforced contrast. */
public final class SystemBarStyler {
    private SystemBarStyler() {
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
