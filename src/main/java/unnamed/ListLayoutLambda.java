package unnamed;

import kotlin.Unit;
import java.util.ArrayList;

/**
 * Kind 0 places two lists side by side. Kind 1 measures one box through itemsHolder.v and places
 * it.
 */
public final class ListLayoutLambda implements Function {
    public final byte kind;
    public final Object source;
    public final Object state;
    public final int width;
    public final Object content;
    public final int height;

    public ListLayoutLambda(ItemsHolder itemsHolder, int i, BoundsBox boundsBox, int i2, LayoutDensity layoutDensity) {
        this.kind = 1;
        this.source = itemsHolder;
        this.width = i;
        this.content = boundsBox;
        this.height = i2;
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
                ArrayList arrayList = (ArrayList) obj4;
                ListState listState = (ListState) obj2;
                ArrayList arrayList2 = (ArrayList) obj3;
                PlacementScope placementScope = (PlacementScope) obj;
                int size = arrayList.size();
                for (int i3 = 0; i3 < size; i3++) {
                    BoundsBox boundsBox = (BoundsBox) arrayList.get(i3);
                    // Centres each item vertically with (height - centerY) / 2. For example, a
                    // height of 100 and a centerY of 40 puts the item at y = 30.
                    PlacementScope.h(placementScope, boundsBox, 0, (i - boundsBox.centerY) / 2);
                }
                p73 defaults = p73.a;
                int gap = placementScope.c0(18.0f) + placementScope.c0(8.0f);
                AnimatableValue animatableValue = listState.c;
                // The second list starts at the animated value when listState.c is set, otherwise
                // at the fixed width, and the gap is added either way.
                int intValue = (animatableValue != null ? ((Number) animatableValue.getValue()).intValue() : i2) + gap;
                int size2 = arrayList2.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    BoundsBox boundsBox2 = (BoundsBox) arrayList2.get(i4);
                    placementScope.g(boundsBox2, intValue, (i - boundsBox2.centerY) / 2, 0.0f);
                }
                return unit;
            default:
                ItemsHolder itemsHolder = (ItemsHolder) obj4;
                BoundsBox boundsBox3 = (BoundsBox) obj3;
                LayoutDensity layoutDensity = (LayoutDensity) obj2;
                PlacementScope placementScope2 = (PlacementScope) obj;
                Combiner combiner = itemsHolder.v;
                // Packs the leftover width into the high 32 bits and the leftover height into the
                // low 32. The mask stops a negative height from spilling into the width half. For
                // example, 150 and 60 give (150L << 32) | 60.
                PlaceableResult placeableResult = (PlaceableResult) combiner.combine(new Constraints((i - boundsBox3.centerY) & 4294967295L | ((long) (i2 - boundsBox3.centerX) << 32)), layoutDensity.getLayoutDirection());
                PlacementScope.i(placementScope2, boundsBox3, placeableResult.a);
                return unit;
        }
    }

    public ListLayoutLambda(ArrayList arrayList, ListState listState, int i, ArrayList arrayList2, int i2) {
        this.kind = 0;
        this.source = arrayList;
        this.state = listState;
        this.width = i;
        this.content = arrayList2;
        this.height = i2;
    }
}
