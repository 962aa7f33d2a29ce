package ai.synelor.app.audio;

import android.net.Uri;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;

import unnamed.WalkConnection;
import unnamed.AudioRouteHandler;
import unnamed.CallStateListener;

/**
 * Telecom connection service for the walk call; the created connection is published in
 * activeConnection.
 */
public final class WalkCallService extends ConnectionService {

    public static final Uri WALK_ADDRESS = Uri.fromParts("sip", "walk@meridian.example", null);

    /**
     * Volatile statics: written from Telecom callbacks and read elsewhere without locks. Only the
     * latest connection is kept.
     */
    public static volatile WalkConnection activeConnection = null;

    public static volatile CallStateListener callStateListener = null;

    public static volatile AudioRouteHandler audioRouteHandler = null;

    @Override
    public final Connection onCreateOutgoingConnection(PhoneAccountHandle accountHandle, ConnectionRequest request) {
        // The request or its address may be null; both cases fall back to WALK_ADDRESS.
        Uri address = (request == null) ? null : request.getAddress();
        if (address == null) {
            address = WALK_ADDRESS;
        }
        WalkConnection connection = new WalkConnection();
        connection.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED);
        connection.setConnectionCapabilities(Connection.CAPABILITY_HOLD | Connection.CAPABILITY_SUPPORT_HOLD);
        connection.setAudioModeIsVoip(true);
        connection.setAddress(address, TelecomManager.PRESENTATION_ALLOWED);
        connection.setCallerDisplayName("Meridian Coach", TelecomManager.PRESENTATION_ALLOWED);
        // Set active at once, with no dialing phase.
        connection.setActive();
        activeConnection = connection;
        return connection;
    }

    @Override
    public final void onCreateOutgoingConnectionFailed(PhoneAccountHandle accountHandle, ConnectionRequest request) {
        Log.w("Meridian.Call", "Walk call refused by Telecom; audio stays on the app's own routing");
        // Clears the published connection so no earlier one stays reachable after a refusal.
        activeConnection = null;
    }
}
