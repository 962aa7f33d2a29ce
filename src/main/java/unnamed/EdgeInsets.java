/*
 * Immutable integer insets for four edges, convertible to and from android.graphics.Insets. The of
 * factory, and through it max and fromPlatform, return the shared NONE when all edges are zero.
 * The public constructor always makes a new object, but equals compares edges, so both kinds of
 * zero insets still compare equal.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value per edge: (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     */
    public static EdgeInsets max(EdgeInsets a, EdgeInsets b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return ho.l(this.left, this.top, this.right, this.bottom);
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so only another EdgeInsets can be equal, and null returns
        // false.
        if (other == null || EdgeInsets.class != other.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) other;
        if (this.bottom != edgeInsets.bottom) {
            return false;
        }
        if (this.left != edgeInsets.left) {
            return false;
        }
        return this.right == edgeInsets.right && this.top == edgeInsets.top;
    }

    @Override 
    public final int hashCode() {
        // Folds the edges in the order left, top, right, bottom with factor 31; for example,
        // (1,2,3,4) gives 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}
