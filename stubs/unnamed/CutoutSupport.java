package unnamed;

import android.view.WindowManager;

/** Stand-in: androidx's outlined API 28 call LayoutParams.layoutInDisplayCutoutMode = mode. */
public final class CutoutSupport {
    private CutoutSupport() {
    }

    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
