/*
 * Immutable value describing a run from start to end with a right-to-left flag; equals, hashCode
 * and toString all use the same three fields.
 */
package unnamed;

public final class BidiRun {
    public final int end;
    public final boolean rtl;
    public final int start;

    public BidiRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BidiRun)) {
            return false;
        }
        BidiRun other2 = (BidiRun) other;
        return this.start == other2.start && this.end == other2.end && this.rtl == other2.rtl;
    }

    @Override
    public final int hashCode() {
        // Built only from the fields that equals compares, so equal runs get equal hashes.
        return Boolean.hashCode(this.rtl) + HashUtils.combine(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.rtl + ")";
    }
}
