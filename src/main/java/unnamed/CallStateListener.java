/*
 * A single callback for the end of the walk call.
 */
package unnamed;

/** Told when the walk call ends from the system's side (hung up or aborted), so walk mode can stop. */
public interface CallStateListener {
    void onCallEnded();
}
