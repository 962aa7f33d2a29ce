/*
 * Immutable flag value pairing an enabled state with a timestamp given at construction.
 */
package unnamed;

public final class TimestampedFlag extends BaseFlag {
    public final long timestamp;
    public final boolean enabled;

    public TimestampedFlag(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
