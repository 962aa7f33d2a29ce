/*
 * Wraps another ky and, before delegating, shifts the input by an offset that is read from
 * offsetProvider on every call.
 */
package unnamed;

public final class RtlAwareOffsetAdjuster implements ky {
    public final v71 offsetProvider;

    public final es1 layoutDirection;

    public final boolean reverseDirection;

    public final ky wrapped;

    public RtlAwareOffsetAdjuster(v71 offsetProvider, es1 layoutDirection, boolean reverseDirection, ky wrapped) {
        this.offsetProvider = offsetProvider;
        this.layoutDirection = layoutDirection;
        this.reverseDirection = reverseDirection;
        this.wrapped = wrapped;
    }

    @Override 
    public final float a(float source, float min, float max) {
        int offset = ((Number) this.offsetProvider.p()).intValue();
        boolean isRtl = this.layoutDirection == es1.Rtl;
        // source is shifted unless the layout is right-to-left without reverseDirection, while max
        // is always reduced. With offset 10, source 50 and max 200, left-to-right calls
        // wrapped.a(40, min, 190) and unreversed right-to-left calls wrapped.a(50, min, 190).
        if (this.reverseDirection || !isRtl) {
            source -= offset;
        }
        return this.wrapped.a(source, min, max - offset);
    }
}
