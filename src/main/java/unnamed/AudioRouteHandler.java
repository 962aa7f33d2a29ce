/*
 * A callback that the walk call's audio-route changes reach, carrying the route as one int.
 */
package unnamed;

/**
 * Told when the system moves the walk call's audio (a CallAudioState route: earpiece 1,
 * Bluetooth 2, wired headset 4, speaker 8), so the walk screen can show where it plays.
 */
public interface AudioRouteHandler {
    void onAudioRouteChanged(int route);
}
