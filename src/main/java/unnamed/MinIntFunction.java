/*
 * Wraps Math.min as a two-argument callable reference. combine narrows both arguments with
 * Number.intValue and returns the smaller one, so a long outside int range is truncated before the
 * comparison.
 */
package unnamed;

public final class MinIntFunction extends CallableRef implements Combiner {
    public static final MinIntFunction MIN;

    @Override
    public final Object combine(Object p0, Object p1) {
        int left = ((Number) p0).intValue();
        int right = ((Number) p1).intValue();
        return Math.min(left, right);
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        MIN = new MinIntFunction(2, MathHelpers.class, "min", "min(II)I", 1);
    }
}
