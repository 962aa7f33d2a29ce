/*
 * Supplies a fresh layout node each time p is called. p builds a new x44 from the stored context,
 * modifier, density, measure policy, layout direction and view, then returns that object's layout
 * node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements v71 {
    public final Context context;

    public final g81 modifier;

    public final d91 density;

    public final n33 measurePolicy;

    public final int layoutDirection;

    public final View view;

    public LayoutNodeFactory(Context context, g81 modifier, d91 density, n33 measurePolicy, int layoutDirection, View view) {
        this.context = context;
        this.modifier = modifier;
        this.density = density;
        this.measurePolicy = measurePolicy;
        this.layoutDirection = layoutDirection;
        this.view = view;
    }

    @Override 
    public final Object p() {
        // The stored view must be a cd, or this cast throws ClassCastException.
        cd owner = (cd) this.view;
        return new x44(this.context, this.modifier, this.density, this.measurePolicy, this.layoutDirection, owner).getLayoutNode();
    }
}
