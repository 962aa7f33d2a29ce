/*
 * Posts notifications through the system NotificationManager. When the notification's extras set
 * android.support.useSideChannel, it hands them to a shared SideChannelManager instead. That
 * manager is a static singleton, created on first side-channel use while sideChannelLock is held.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationManagerCompat {

    public static SideChannelManager sideChannelManager;
    public static final Object listenersLock = new Object();
    public static HashSet enabledListenerPackages = new HashSet();
    public static String enabledListenersSetting;
    public static final Object sideChannelLock = new Object();
    public final Context context;

    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void notify(int id, Notification notification) {
        BaseBundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotifyTask task = new NotifyTask(this.context.getPackageName(), id, notification);
            synchronized (sideChannelLock) {
                SideChannelManager manager = sideChannelManager;
                if (manager == null) {
                    // Built from the application context rather than the caller's, because the
                    // instance is kept in a static field beyond this object's life.
                    Context applicationContext = this.context.getApplicationContext();
                    manager = new SideChannelManager(applicationContext);
                    sideChannelManager = manager;
                }
                // Delivery is asynchronous: message 0 carrying the task is posted to the manager's
                // handler.
                manager.handler.obtainMessage(0, task).sendToTarget();
            }
            // Any system-posted notification with this id and no tag is cancelled, so only the
            // side-channel path carries it.
            this.notificationManager.cancel(null, id);
            return;
        }
        this.notificationManager.notify(null, id, notification);
    }
}
