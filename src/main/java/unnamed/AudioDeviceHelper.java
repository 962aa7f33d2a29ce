/*
 * Wraps AudioManager.setCommunicationDevice, which exists from API 31, in a static call; the
 * boolean is the system's answer on whether the device was taken.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** The API 31 call AudioRouteManager routes through: sets the device for communication audio. */
public final class AudioDeviceHelper {
    private AudioDeviceHelper() {
    }

    public static boolean setCommunicationDevice(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
