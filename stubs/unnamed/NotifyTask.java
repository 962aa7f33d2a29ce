package unnamed;

import android.app.Notification;

/** Stand-in: androidx.core's NotificationManagerCompat.NotifyTask (a notification for the side channel). */
public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    /**
     * Unlike androidx's NotifyTask, there is no tag argument and no send method.
     */
    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
