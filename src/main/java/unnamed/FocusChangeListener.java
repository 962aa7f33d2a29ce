/*
 * Forwards audio focus changes to whichever Function1 AudioRouteManager holds in
 * focusChangeListener.
 */
package unnamed;

import android.media.AudioManager;

import kotlin.jvm.functions.Function1;

/** Hands each audio focus change to the listener the manager holds at that moment. */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    private final AudioRouteManager manager;

    public FocusChangeListener(AudioRouteManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAudioFocusChange(int focusChange) {
        // Read on each change, so a replaced listener takes effect at once; with none set, the
        // change is dropped.
        Object listener = manager.focusChangeListener;
        if (listener != null) {
            ((Function1<Integer, Object>) listener).invoke(focusChange);
        }
    }
}
