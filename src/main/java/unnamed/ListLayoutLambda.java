/*
 * A placement callback that positions BoxBox children inside a PlacementScope, in one of two modes
 * set by which constructor built it. The list constructor sets kind 0, which places a first list
 * of boxes at x = 0 and a second list after a gap. The ItemsHolder constructor sets kind 1. That
 * mode asks the holder's Combiner for a result under constraints left over after the box's size,
 * then places the box with it. Both modes take the y offset as (height - centerY) / 2.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ListLayoutLambda implements Function1<Object, Object> {
    /**
     * source, state and content hold different types in each mode, so invoke casts them per
     * branch.
     */
    public final byte kind;
    public final Object source;
    public final Object state;
    public final int width;
    public final Object content;
    public final int height;

    public ListLayoutLambda(ItemsHolder itemsHolder, int width, BoundsBox boundsBox, int height, LayoutDensity layoutDensity) {
        this.kind = 1;
        this.source = itemsHolder;
        this.width = width;
        this.content = boundsBox;
        this.height = height;
        this.state = layoutDensity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.state;
        int i = this.height;
        Object obj3 = this.content;
        int i2 = this.width;
        Object obj4 = this.source;
        switch (b) {
            case 0:
                ArrayList firstItems = (ArrayList) obj4;
                ListState listState = (ListState) obj2;
                ArrayList secondItems = (ArrayList) obj3;
                PlacementScope placementScope = (PlacementScope) obj;
                int size = firstItems.size();
                for (int i3 = 0; i3 < size; i3++) {
                    BoundsBox boundsBox = (BoundsBox) firstItems.get(i3);
                    // For example, a height of 100 and a centerY of 40 give y = 30.
                    PlacementScope.h(placementScope, boundsBox, 0, (i - boundsBox.centerY) / 2);
                }
                p73 defaults = p73.a;
                // The gap is the sum of placementScope.c0 applied to 18 and to 8.
                int gap = placementScope.c0(18.0f) + placementScope.c0(8.0f);
                AnimatableValue animatableValue = listState.c;
                // When listState.c is set, its current int value replaces width as the base x of
                // the second list. For example, width 120 with a gap of 70 starts that list at x =
                // 190.
                int secondX = (animatableValue != null ? ((Number) animatableValue.getValue()).intValue() : i2) + gap;
                int size2 = secondItems.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    BoundsBox boundsBox = (BoundsBox) secondItems.get(i4);
                    placementScope.g(boundsBox, secondX, (i - boundsBox.centerY) / 2, 0.0f);
                }
                return unit;
            default:
                ItemsHolder itemsHolder = (ItemsHolder) obj4;
                BoundsBox boundsBox = (BoundsBox) obj3;
                LayoutDensity layoutDensity = (LayoutDensity) obj2;
                PlacementScope placementScope2 = (PlacementScope) obj;
                Combiner combiner = itemsHolder.v;
                // Packs the remaining size into one long, with (width - centerX) in the upper 32
                // bits and (height - centerY) masked into the lower 32. For example, width 300,
                // centerX 100, height 80 and centerY 20 give 200 upper and 60 lower.
                PlaceableResult placeableResult = (PlaceableResult) combiner.combine(new Constraints((i - boundsBox.centerY) & 4294967295L | ((long) (i2 - boundsBox.centerX) << 32)), layoutDensity.getLayoutDirection());
                PlacementScope.i(placementScope2, boundsBox, placeableResult.a);
                return unit;
        }
    }

    public ListLayoutLambda(ArrayList firstItems, ListState listState, int width, ArrayList secondItems, int height) {
        this.kind = 0;
        this.source = firstItems;
        this.state = listState;
        this.width = width;
        this.content = secondItems;
        this.height = height;
    }
}
