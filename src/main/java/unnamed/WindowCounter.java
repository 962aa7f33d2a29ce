/*
 * Tracks a stream's total and acknowledged amounts under the object's own monitor. The checks in
 * update require both deltas to be non-negative and acknowledged to stay at or below total.
 */
package unnamed;

public final class WindowCounter {
    public final int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    /**
     * Mask bit 1 zeroes totalDelta and bit 2 zeroes ackDelta, so a caller can update one side
     * only. Example: with total 10 and acknowledged 4, an ack of 7 with mask 1 makes acknowledged
     * 11, which is above 10, so the last check throws after the field was already written.
     */
    public static void update(WindowCounter counter, long totalDelta, long ackDelta, int mask) {
        if ((mask & 1) != 0) {
            totalDelta = 0;
        }
        long ack = (mask & 2) != 0 ? 0L : ackDelta;
        synchronized (counter) {
            if (!(totalDelta >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            if (!(ack >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            counter.total += totalDelta;
            long newAck = counter.acknowledged + ack;
            counter.acknowledged = newAck;
            if (!(newAck <= counter.total)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    /**
     * Synchronized so that total and acknowledged are read as one consistent pair.
     */
    public final synchronized long unacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + unacknowledged() + ")";
    }
}
