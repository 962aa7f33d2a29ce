/*
 * Tells the activity's fragment controller that state is no longer saved whenever a configuration
 * change (kind 0) or a new intent (any other kind) arrives; the delivered value is ignored.
 */
package unnamed;

import ai.synelor.app.MainActivity;

import android.content.Intent;
import android.content.res.Configuration;

public final class ActivityRefreshListener implements ValueConsumer {
    public final byte kind;
    public final MainActivity activity;

    public ActivityRefreshListener(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                this.activity.fragmentController.noteStateNotSaved();
                return;
            default:
                Intent intent = (Intent) obj;
                this.activity.fragmentController.noteStateNotSaved();
                return;
        }
    }
}
