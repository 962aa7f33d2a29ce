package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Stand-in: androidx.core's WindowCompat.setDecorFitsSystemWindows. */
public final class WindowFitting {
    private WindowFitting() {
    }

    public static void setDecorFits(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }
}
