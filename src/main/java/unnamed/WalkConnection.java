/*
 * Ties the walk call's telecom connection to WalkCallService's static hooks. Audio route changes
 * go to the route handler, and a hang-up or an abort both end the call through the same steps.
 */
package unnamed;

import ai.synelor.app.audio.WalkCallService;

import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

/**
 * The walk call as the system's call service sees it. Route changes are handed to
 * WalkCallService.audioRouteHandler; when the call is hung up or aborted it disconnects, stops
 * being the active connection and tells WalkCallService.callStateListener.
 */
public final class WalkConnection extends Connection {

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        AudioRouteHandler handler = WalkCallService.audioRouteHandler;
        if (handler != null && state != null) {
            handler.onAudioRouteChanged(state.getRoute());
        }
    }

    @Override
    public void onDisconnect() {
        end(DisconnectCause.LOCAL);
    }

    @Override
    public void onAbort() {
        end(DisconnectCause.LOCAL);
    }

    /**
     * The active connection is cleared before the listener runs. A listener that ends the walk
     * through WalkSession.end then finds no connection, so it does not disconnect this one again.
     */
    private void end(int cause) {
        setDisconnected(new DisconnectCause(cause));
        destroy();
        if (WalkCallService.activeConnection == this) {
            WalkCallService.activeConnection = null;
        }
        CallStateListener listener = WalkCallService.callStateListener;
        if (listener != null) {
            listener.onCallEnded();
        }
    }
}
