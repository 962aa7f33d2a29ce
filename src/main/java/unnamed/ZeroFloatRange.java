/*
 * Describes the empty float range "0.0..0.0": all instances are equal, hash to 0 and print the
 * same text.
 */
package unnamed;

public final class ZeroFloatRange {
    /**
     * Compares two Numbers by their float values; a non-Number argument throws ClassCastException.
     */
    public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ZeroFloatRange;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
