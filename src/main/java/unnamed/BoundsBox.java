/*
 * Base for a measurable, placeable element whose size is a packed long, with height in the high 32
 * bits and width in the low 32. Each change made through setSize or setPadding recomputes centerX,
 * centerY and a packed offset. Subclasses supply measure and placeAt.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class BoundsBox {
    public long size = 0;
    public long padding = PaddingFactory.of(0, 0, 0, 0, 15);
    public long offset = 0;
    public int centerX;
    public int centerY;

    public final void setSize(long size) {
        if (!SizeUtils.sameSize(this.size, size)) {
            this.size = size;
            updateBounds();
        }
    }

    public final void setPadding(long paddings) {
        if (PaddingValues.same(this.padding, paddings)) {
            return;
        }
        this.padding = paddings;
        updateBounds();
    }

    public final void updateBounds() {
        // centerX comes from the height, bounded by the top and bottom padding values. centerY
        // comes from the width, bounded by the left and right values.
        centerX = OutlinedIcons.coerceIn((int) (this.size >> 32), PaddingValues.top(this.padding), PaddingValues.bottom(this.padding));
        centerY = OutlinedIcons.coerceIn((int) (this.size & 4294967295L), PaddingValues.left(this.padding), PaddingValues.right(this.padding));
        // The offset holds half of each difference between the coerced and raw dimension: height
        // in the high word and width in the low word. The low half is masked so a negative value
        // does not spill into the high word.
        this.offset = (long) ((centerX - (int) (this.size >> 32)) / 2) << 32 | (centerY - (int) (this.size & 4294967295L)) / 2 & 4294967295L;
    }

    public int getWidth() {
        return (int) (this.size & 4294967295L);
    }

    public int getHeight() {
        return (int) (this.size >> 32);
    }

    public abstract int measure(MeasureScope measureScope);

    public Object getData() {
        return null;
    }

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);
}
