/*
 * Bundles four deferred layout or animation callbacks into one Function1, chosen by kind and fed
 * from four untyped fields plus an int. The first constructor sets kind 0, which places column
 * children. The second sets kind 1, which builds a content-swap transition. The third takes kind
 * from the caller: 2 records a node's size and the height it may use inside the visible window,
 * and any other value drives a drawer-like track and places its items. Each branch casts the
 * fields and receiver to the types it needs, and every branch except kind 1 returns Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * padding means something different for each kind: the second argument to the alignments in kind
 * 0, the value handed to ConfigFunction in kind 1, and an edge margin or closed offset in kinds 2
 * and 3.
 */
public final class DeferredAction implements Function1<Object, Object> {
    public final byte kind;
    public final Object first, second, third, fourth;
    public final int padding;

    public DeferredAction(
            BoundsBox[] nodes,
            Recomposer measurePolicy,
            int paddingPx,
            MeasuringScope contentContainer,
            int[] measureHeights
    ) {
        // measureHeights must hold at least nodes.length entries, because invoke reads one y
        // position per node.
        this.kind = 0;
        this.first = nodes;
        this.second = measurePolicy;
        this.padding = paddingPx;
        this.third = contentContainer;
        this.fourth = measureHeights;
    }

    public DeferredAction(MotionSpec slideSpec, MotionSpec enterSpec, MotionSpec exitSpec, int index, MotionSpec sizeSpec) {
        // The index is stored in padding and later feeds the padding-based slide offset.
        this.kind = 1;
        this.first = slideSpec;
        this.second = enterSpec;
        this.third = exitSpec;
        this.padding = index;
        this.fourth = sizeSpec;
    }

    public DeferredAction(
            Object state,
            int index,
            Object boundsProvider,
            MutableBooleanState visibilityFlag,
            TrackedState parentVisibleState,
            byte kind
    ) {
        // kind 2 selects the window-height branch and any other value selects the track branch.
        // Passing 0 or 1 here would make invoke cast these fields to the wrong types.
        this.kind = kind;
        this.first = state;
        this.padding = index;
        this.second = boundsProvider;
        this.third = visibilityFlag;
        this.fourth = parentVisibleState;
    }

    @Override
    public final Object invoke(Object receiver) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int padding = this.padding;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;

        switch (kind) {
            case 0: {
                // Places each node horizontally aligned at its precomputed vertical offset
                BoundsBox[] nodes = (BoundsBox[]) first;
                Recomposer measurePolicy = (Recomposer) second;
                MeasuringScope contentContainer = (MeasuringScope) third;
                int[] measureHeights = (int[]) fourth;
                LayoutPlacer layoutScope = (LayoutPlacer) receiver;

                // heightOffset advances in step with nodeIndex, so node i is placed at
                // measureHeights[i]; three nodes with heights {0, 40, 90} land at y 0, 40 and 90.
                int heightOffset = 0;
                int nodeIndex = 0;
                while (nodeIndex < nodes.length) {
                    BoundsBox node = nodes[nodeIndex];
                    int yPosition = heightOffset;
                    heightOffset++;

                    Object data = node.getData();
                    // Node data of any other type counts as absent, so the node uses the shared
                    // alignment from measurePolicy.
                    if (!(data instanceof ChildLayoutData)) {
                        data = null;
                    }
                    ChildLayoutData item = (ChildLayoutData) data;

                    Direction layoutDirection = contentContainer.getLayoutDirection();
                    CrossAxisSpec crossAxis = item != null ? item.crossAxis : null;

                    int xPosition;
                    if (crossAxis != null) {
                        // A child's own cross-axis alignment takes precedence over the column's
                        // horizontal alignment. Both receive node.centerX, padding and the layout
                        // direction.
                        xPosition = crossAxis.alignment.align(node.centerX, padding, layoutDirection);
                    } else {
                        xPosition = measurePolicy.horizontalAlignment.align(node.centerX, padding, layoutDirection);
                    }

                    LayoutPlacer.place(layoutScope, node, xPosition, measureHeights[yPosition]);

                    nodeIndex += 1;
                }
                return unit;
            }
            case 1: {
                // Builds the enter/exit pair for a content swap; direction 1 swaps which side uses which offset
                MotionSpec slideSpec = (MotionSpec) first;
                MotionSpec enterSpec = (MotionSpec) second;
                MotionSpec exitSpec = (MotionSpec) third;
                MotionSpec sizeSpec = (MotionSpec) fourth;
                ContentSwapScope scope = (ContentSwapScope) receiver;

                // direction is compared exactly with 1.0f, so any other value, including values
                // near 1, takes the second branch.
                float direction = ((TransitionTarget) scope.currentTarget()).direction;
                ContentSwap transform;

                if (direction == 1.0f) {
                    // With direction 1, the entering content slides by the fixed ValueMapper
                    // offset and the leaving content by the padding-based offset. The enter slide
                    // is combined with createEnter's part and the exit slide with createExit's
                    // part.
                    ValueMapper offsetMapper = new ValueMapper((byte) 5);
                    ValueMapper spring = TransitionFactory.DEFAULT_OFFSET;
                    OffsetFunction enterOffset = new OffsetFunction(offsetMapper, (byte) 2);
                    Object dampRatioNoBouncy = EnterSpec.EMPTY;
                    SlideData enterSlide = new SlideData(enterOffset, slideSpec);
                    TransitionParts enterParts = new TransitionParts(null, enterSlide, null, null, null, null, 125);
                    EnterSpec slideIn = new EnterSpec(enterParts);
                    EnterSpec enter = slideIn.plus(TransitionFactory.createEnter(enterSpec, 0.0f, 2));
                    ExitSpec fadeOut = TransitionFactory.createExit(exitSpec, 0.0f, 2);
                    ConfigFunction configFunction = new ConfigFunction(padding, (byte) 1);
                    OffsetFunction newParam2 = new OffsetFunction(configFunction, (byte) 3);
                    Object dampRatioMedBouncy = ExitSpec.EMPTY;
                    SlideData stiffnessMediumLow = new SlideData(newParam2, slideSpec);
                    TransitionParts dampingRatioMediumBouncySpring = new TransitionParts(null, stiffnessMediumLow, null, null, null, null, 125);
                    ExitSpec slideOut = new ExitSpec(dampingRatioMediumBouncySpring);
                    ExitSpec exit = fadeOut.plus(slideOut);
                    transform = new ContentSwap(enter, exit, null, 12);
                } else {
                    // The other direction swaps the two offsets: padding drives the enter slide
                    // and ValueMapper(5) drives the exit slide.
                    ConfigFunction configFunction = new ConfigFunction(padding, (byte) 1);
                    ValueMapper spring = TransitionFactory.DEFAULT_OFFSET;
                    OffsetFunction enterOffset = new OffsetFunction(configFunction, (byte) 2);
                    Object dampRatioMedBouncy = EnterSpec.EMPTY;
                    SlideData stiffnessMediumLow = new SlideData(enterOffset, slideSpec);
                    TransitionParts dampingRatioMediumBouncySpring = new TransitionParts(null, stiffnessMediumLow, null, null, null, null, 125);
                    EnterSpec slideIn = new EnterSpec(dampingRatioMediumBouncySpring);
                    EnterSpec enter = slideIn.plus(TransitionFactory.createEnter(enterSpec, 0.0f, 2));
                    ValueMapper offsetMapper = new ValueMapper((byte) 5);
                    OffsetFunction newParam2 = new OffsetFunction(offsetMapper, (byte) 3);
                    Object dampRatioNoBouncy = ExitSpec.EMPTY;
                    SlideData stiffnessVeryLow = new SlideData(newParam2, slideSpec);
                    TransitionParts dampingRatioNoBouncySpring = new TransitionParts(null, stiffnessVeryLow, null, null, null, null, 125);
                    ExitSpec slideOut = new ExitSpec(dampingRatioNoBouncySpring);
                    ExitSpec exit = slideOut.plus(TransitionFactory.createExit(exitSpec, 0.0f, 2));
                    transform = new ContentSwap(enter, exit, null, 12);
                }

                // The size animation built from sizeSpec is attached to whichever transform was
                // chosen, and that pair, not Unit, is the result.
                SpecFunction sizeFunction = new SpecFunction(sizeSpec, (byte) 11);
                SizingSpec sizing = new SizingSpec(sizeFunction);
                return scope.withSizing(transform, sizing);
            }
            case 2: {
                // Stores the node, its width and the height left between it and the visible window edges
                KeyboardHost keyboardState = (KeyboardHost) first;
                MutableBooleanState nodeState = (MutableBooleanState) second;
                IntStateHolder widthState = (IntStateHolder) third;
                IntStateHolder maxHeightState = (IntStateHolder) fourth;
                PositionedNode layoutResult = (PositionedNode) receiver;

                // The node is stored before it is read back below, so the bounds come from this
                // layout pass's node.
                nodeState.setValue(layoutResult);
                long size = layoutResult.getSize();
                // The packed size keeps the width in its upper 32 bits; (720L << 32) | 48 gives a
                // width of 720.
                int parentWidth = (int) (size >> 32);
                widthState.setIntValue(parentWidth);

                View view = keyboardState.view;
                Rect rect = new Rect();
                // getWindowVisibleDisplayFrame fills rect with the visible part of the display
                // area that the window occupies.
                view.getWindowVisibleDisplayFrame(rect);

                int frameTop = rect.top;
                int frameBottom = rect.bottom;

                PositionedNode node = (PositionedNode) nodeState.getValue();
                Bounds nodeBounds;
                // A missing or detached node falls back to Bounds.ZERO instead of having its
                // coordinates converted.
                if (node != null && node.isAttached()) {
                    nodeBounds = ComposeNodeSetter.boundsOf(node.toWindow(0L), SizeConversions.toSize(node.getSize()));
                } else {
                    nodeBounds = Bounds.ZERO;
                }

                int topLimit = frameTop + padding;
                int bottomLimit = frameBottom - padding;
                float nodeTop = nodeBounds.top;
                float nodeBottom = nodeBounds.bottom;

                int heightCap;
                // When the node overlaps the frame vertically, the cap is the larger gap above or
                // below it inside the margins: frame 0..1000, padding 16 and node 400..450 give
                // max(400 - 16, 984 - 450) = 534. A node wholly outside the frame gets the full
                // inner height, 984 - 16 = 968.
                if (!(nodeTop > (float) frameBottom) && !(nodeBottom < (float) frameTop)) {
                    heightCap = MathHelper.roundToInt(Math.max(nodeTop - (float) topLimit, ((float) bottomLimit) - nodeBottom));
                } else {
                    heightCap = bottomLimit - topLimit;
                }

                // Negative results, such as when the margins exceed the frame, are stored as 0.
                maxHeightState.setIntValue(Math.max(heightCap, 0));
                return unit;
            }
            default: {
                // Re-anchors the track to the new closed offset and places the items while it is not fully closed
                Source drawerSource = (Source) first;
                ArrayList placeables = (ArrayList) second;
                MutableBooleanState visibilityFlag = (MutableBooleanState) third;
                FloatStateHolder state = (FloatStateHolder) fourth;
                LayoutPlacer layoutScope = (LayoutPlacer) receiver;

                // The closed anchor belongs at minus padding: padding 300 means closed at -300 and
                // open at 0.
                TrackHost track = drawerSource.track;
                AnchorMap anchors = track.anchors();
                ValueState currentState = track.currentState;
                FloatStateHolder offsetState = track.offsetState;

                OpenState closedValue = OpenState.Closed;
                float closedPosition = anchors.positionOf(closedValue);
                float closedTarget = -((float) padding);
                Listener listener = ListenerDefaults.DEFAULT;

                // Anchors are rebuilt only on the first pass, while the flag is still false, or
                // when the closed position no longer equals -padding, so a layout that does not
                // change leaves the track untouched.
                if (!((Boolean) visibilityFlag.getValue()).booleanValue() || closedPosition != closedTarget) {
                    if (!((Boolean) visibilityFlag.getValue()).booleanValue()) {
                        visibilityFlag.setValue(Boolean.TRUE);
                    }

                    state.setFloatValue(closedTarget);
                    FrameListenerList anchorBuilder = new FrameListenerList((byte) 19);
                    anchorBuilder.put(state.getFloatValue(), closedValue);
                    anchorBuilder.put(0.0f, OpenState.Open);

                    ArrayList anchorKeys = (ArrayList) anchorBuilder.items;
                    float[] anchorPositions = (float[]) anchorBuilder.values;

                    int keyCount = anchorKeys.size();
                    int positionCount = anchorPositions.length;
                    PermissionChecker.checkRange(keyCount, positionCount);

                    // The position array is cut to keyCount entries so that keys and positions
                    // pair up one to one in the new AnchorMap.
                    float[] trimmedPositions = Arrays.copyOfRange(anchorPositions, 0, keyCount);
                    AnchorMap newAnchors = new AnchorMap(anchorKeys, trimmedPositions);

                    Object targetValue;
                    // The track keeps the anchor nearest its current offset. A NaN offset, or the
                    // lack of a nearest anchor, keeps the current value instead.
                    if (!Float.isNaN(offsetState.getFloatValue())) {
                        targetValue = newAnchors.closestTo(offsetState.getFloatValue());
                        if (targetValue == null) {
                            targetValue = currentState.getValue();
                        }
                    } else {
                        targetValue = currentState.getValue();
                    }

                    track.updateAnchors(newAnchors, targetValue);
                }

                float closedOffset = state.getFloatValue();
                float currentOffset = track.offset();
                float range = 0.0f - closedOffset;
                // progress is 0 when fully closed and 1 at the open anchor: closed at -300 with
                // offset -150 gives (-150 + 300) / 300 = 0.5.
                float progress = OutlinedIcons.coerceIn((currentOffset - closedOffset) / range, 0.0f, 1.0f);

                // Items are placed only while part of the track is open; at progress 0 nothing is
                // placed.
                if (progress != 0.0f) {
                    int count = placeables.size();
                    for (int index = 0; index < count; ++index) {
                        LayoutPlacer.placeRelative(layoutScope, (BoundsBox) placeables.get(index), 0, 0);
                    }
                }

                return unit;
            }
        }
    }
}
