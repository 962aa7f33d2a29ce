package unnamed;

import android.content.Context;
import android.os.Process;

/** Stand-in: androidx.core's ContextCompat.checkSelfPermission (PackageManager.PERMISSION_GRANTED is 0). */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Unlike ContextCompat, a null permission is not rejected before the platform call.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
