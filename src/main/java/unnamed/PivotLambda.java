/*
 * A draw callback that builds a pivot from half the drawing width and draws the shape with a paint
 * spec made from packedSize.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PivotLambda implements Function1<Object, Object> {
    public final long packedSize;
    public final Coroutine shape;
    public final boolean clip;

    public PivotLambda(long packedSize, Coroutine shape, boolean clip) {
        this.packedSize = packedSize;
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // For a width of 200f, the value passed to offsetOf is 100f; the low 32 bits are not read.
        long packed = drawScope.size.packed();
        // The high 32 bits of the packed size hold the width as float bits.
        PivotOffset pivot = Support.offsetOf(drawScope, Float.intBitsToFloat((int) (packed >> 32)) / 2.0f);
        PaintSpec paint = new PaintSpec(5, this.packedSize);
        return drawScope.draw(new PivotDraw(this.shape, this.clip, pivot, paint));
    }
}
