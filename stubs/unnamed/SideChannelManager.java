package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Stand-in: androidx.core's NotificationManagerCompat.SideChannelManager. Side-channel tasks go to
 * the notification side-channel services of other apps (for platforms before API 19); this host
 * has none, so a queued task reaches no service.
 */
public final class SideChannelManager implements Handler.Callback {
    public final Context context;
    public final Handler handler;

    public SideChannelManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Claims what 0 with a NotifyTask as handled but does nothing with it, where androidx
        // binds a service and sends the task.
        return message.what == 0 && message.obj instanceof NotifyTask;
    }
}
