/*
 * Wraps a long pointer identifier with value equality, hashing and a readable string.
 */
package unnamed;

public final class PointerId {
    public final long value;

    public PointerId(long j) {
        this.value = j;
    }

    /**
     * Compares raw ids without boxing them into instances.
     */
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof PointerId)) return false;

        return this.value == ((PointerId) object).value;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together; for 5 it gives 5.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
	    return describe(this.value);
    }

    public static String describe(long j) {
	    // For 5 this yields PointerId(value=5).
	    return "PointerId(value=" + j + ")";
    }
}
