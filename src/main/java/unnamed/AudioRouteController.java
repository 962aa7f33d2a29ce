/*
 * Reacts to output devices being added or removed by asking AudioRouteManager to apply its route
 * again.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/**
 * Follows headsets coming and going: when output devices are added or removed, the manager
 * applies its route again, so the call moves to a new headset and back.
 */
public final class AudioRouteController extends AudioDeviceCallback {
    private final AudioRouteManager manager;

    public AudioRouteController(AudioRouteManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        // Which devices changed is ignored; the manager works the route out afresh each time, so
        // one call serves both events.
        manager.updateAudioRoute();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        manager.updateAudioRoute();
    }
}
