package unnamed;

import android.content.Context;

/** Stand-in: a minified merged class of outlined helpers. p is ContextCompat.checkSelfPermission (see PermissionChecks). */
public final class ld {
    private ld() {
    }

    public static int p(Context context, String permission) {
        return PermissionChecks.checkSelfPermission(context, permission);
    }
}
