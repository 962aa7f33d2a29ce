/*
 * Describes layer outsets whose four sides are all zero, with one shared ZERO instance. With no
 * fields, every instance checks, compares, hashes and prints constant zeros, so all instances
 * behave alike.
 */
package unnamed;

public final class LayerOutsets {
    public static final LayerOutsets ZERO;

    static {
        LayerOutsets outsets = new LayerOutsets();
        if (DpOps.compare(0.0f, 0.0f) < 0 || DpOps.compare(0.0f, 0.0f) < 0 || DpOps.compare(0.0f, 0.0f) < 0 || DpOps.compare(0.0f, 0.0f) < 0) {
            Requirements.fail("Layer outsets must be non-negative");
        }
        ZERO = outsets;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayerOutsets)) return false;

        if (DpOps.areEqual(0.0f, 0.0f)
                && DpOps.areEqual(0.0f, 0.0f)
                && DpOps.areEqual(0.0f, 0.0f)
                && DpOps.areEqual(0.0f, 0.0f)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits of 0.0f is 0, so every instance hashes to 0, which agrees with equals
        // treating instances alike.
        return Float.floatToIntBits(0.0f);
    }

    /**
     * Based on the Dp string.
     */
    @Override
    public final String toString() {
        String left = DpOps.format(0.0f);
        String top = DpOps.format(0.0f);
        String right = DpOps.format(0.0f);
        String bottom = DpOps.format(0.0f);
        // Produces LayerOutsets(left=..., top=..., right=..., bottom=...) with each side in Dp
        // form.
        return StringJoins.end(StringJoins.begin("LayerOutsets(left=", left, ", top=", top, ", right="), right, ", bottom=", bottom, ")");
    }
}
