/*
 * Chooses where call audio plays and requests audio focus for it. updateAudioRoute picks one of
 * three targets: the speaker, a headset found by findHeadset, or the earpiece. It applies that
 * choice through the active Telecom connection if there is one. Otherwise it uses AudioManager:
 * the communication-device API from API 31, or the Bluetooth SCO and speakerphone switches below
 * it. speakerphoneEnabled is the input that decides between speaker and headset, and
 * requestAudioFocus builds its focus request lazily and then reuses it.
 */
package unnamed;

import ai.synelor.app.audio.WalkCallService;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Connection;

import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class AudioRouteManager {
    /**
     * Device types that findHeadset's second pass counts as a headset; type 7 is listed too, but
     * the first pass has already returned it.
     */
    public static final Set headsetDeviceTypes = CollectionUtils.setOf(new Integer[]{7, 3, 4, 22, 11});
    public final Context context;

    public final AudioManager audioManager;
    public final AudioRouteController audioRouteController;
    public boolean bluetoothEnabled;
    public boolean speakerphoneEnabled;
    public boolean audioFocusDisabled;
    public Function1 focusChangeListener;
    public AudioFocusRequest focusRequest;

    public AudioRouteManager(Context context) {
        this.context = context;
        Object systemService = context.getSystemService("audio");
        systemService.getClass();
        this.audioManager = (AudioManager) systemService;
        this.audioRouteController = new AudioRouteController(this);
    }

    public final void updateAudioRoute() {
        Object obj = null;
        // Speakerphone skips the headset search, so a connected headset never overrides the
        // speaker. The route below then maps speaker to 8, a type-7 headset to 2, any other
        // headset to 4 and no headset to 1.
        AudioDeviceInfo headset = this.speakerphoneEnabled ? null : findHeadset();
        // Telecom route: speaker, Bluetooth, wired headset or earpiece.
        int route = this.speakerphoneEnabled ? 8 : headset != null ? headset.getType() == 7 ? 2 : 4 : 1;
        // With an active connection, Telecom gets the route and the method returns without
        // touching AudioManager directly.
        Connection connection = WalkCallService.activeConnection;
        if (connection != null) {
            connection.setAudioRoute(route);
            return;
        }
        // From API 31 routing goes through setCommunicationDevice; the SCO calls further down run
        // only on earlier versions.
        if (Build.VERSION.SDK_INT >= 31) {
            if (headset == null) {
                // Without a headset, fall back to the first available communication device of type
                // 2 when speakerphone is on, or of type 1 otherwise.
                Iterable availableCommunicationDevices = this.audioManager.getAvailableCommunicationDevices();
                availableCommunicationDevices.getClass();
                Iterator it = availableCommunicationDevices.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((AudioDeviceInfo) next).getType() == (this.speakerphoneEnabled ? 2 : 1)) {
                            obj = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                headset = (AudioDeviceInfo) obj;
            }
            // If no listed device matches, the current route is left as it is.
            if (headset != null) {
                AudioDeviceHelper.setCommunicationDevice(this.audioManager, headset);
            }
            return;
        }
        // Below API 31 only a type-7 device starts Bluetooth SCO; every other case stops SCO and
        // sets the speakerphone flag to match speakerphoneEnabled.
        if (headset == null || headset.getType() != 7) {
            this.audioManager.setBluetoothScoOn(false);
            this.audioManager.stopBluetoothSco();
            this.audioManager.setSpeakerphoneOn(this.speakerphoneEnabled);
        } else {
            this.audioManager.setSpeakerphoneOn(false);
            this.audioManager.startBluetoothSco();
            this.audioManager.setBluetoothScoOn(true);
        }
    }

    /**
     * Returns a Bluetooth SCO device first, then the first device whose type is in
     * headsetDeviceTypes, or null. Before API 31 it searches all output devices.
     */
    public final AudioDeviceInfo findHeadset() {
        // Two passes run over the same device list: the first looks only for type 7, the second
        // for any type in headsetDeviceTypes. Example: outputs listed as [type 3, type 7] return
        // the type-7 device, even though the type-3 one comes first.
        Iterable allOutputs;
        if (Build.VERSION.SDK_INT >= 31) {
            Iterable availableCommunicationDevices = this.audioManager.getAvailableCommunicationDevices();
            availableCommunicationDevices.getClass();
            allOutputs = availableCommunicationDevices;
        } else {
            AudioDeviceInfo[] devices = this.audioManager.getDevices(2);
            devices.getClass();
            allOutputs = CollectionUtils.asIterable(devices);
        }
        Object obj = null;
        Iterator it = allOutputs.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((AudioDeviceInfo) next).getType() == 7) {
                obj = next;
                break;
            }
        }
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
        if (audioDeviceInfo != null) {
            return audioDeviceInfo;
        }
        Iterator it2 = allOutputs.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            Object next2 = it2.next();
            ((AudioDeviceInfo) next2).getClass();
            if (headsetDeviceTypes.contains(((AudioDeviceInfo) next2).getType())) {
                obj = next2;
                break;
            }
        }
        return (AudioDeviceInfo) obj;
    }

    public final void requestAudioFocus(Function1 function) {
        // When audioFocusDisabled is set, the call returns without storing the listener or
        // requesting focus.
        if (this.audioFocusDisabled) {
            return;
        }
        // The new listener replaces any earlier one, even when the existing focus request is
        // reused.
        this.focusChangeListener = function;
        // The request is built once, with its change callback run on a main-looper handler, and
        // that same object is passed to AudioManager on every call.
        if (this.focusRequest == null) {
            this.focusRequest = new AudioFocusRequest.Builder(2).setAudioAttributes(new AudioAttributes.Builder().setUsage(2).setContentType(1).build()).setOnAudioFocusChangeListener(new FocusChangeListener(this), new Handler(Looper.getMainLooper())).build();
        }
        this.audioManager.requestAudioFocus(this.focusRequest);
    }
}
