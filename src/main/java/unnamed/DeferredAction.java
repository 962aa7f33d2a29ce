package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

/**
 * One Function whose kind selects one of four bodies. The first through fourth fields are
 * reinterpreted per kind and cast in invoke without checks, so constructor arguments must match
 * the body that kind selects. The third constructor takes kind from the caller: 2 runs the bounds
 * body, and other values run the default body.
 */
public final class DeferredAction implements Function {
    public final byte kind;
    public final Object first, second, third, fourth;
    public final int padding;

    public DeferredAction(
            BoundsBox[] nodes,
            Recomposer layoutDirection,
            int paddingPx,
            MeasuringScope contentContainer,
            int[] measureHeights
    ) {
        this.kind = 0;
        this.first = nodes;
        this.second = layoutDirection;
        this.padding = paddingPx;
        this.third = contentContainer;
        this.fourth = measureHeights;
    }

    public DeferredAction(MotionSpec animatableAnchor, MotionSpec previousTarget, MotionSpec async, int index, MotionSpec data) {
        this.kind = 1;
        this.first = animatableAnchor;
        this.second = previousTarget;
        this.third = async;
        this.padding = index;
        this.fourth = data;
    }

    public DeferredAction(
            Object state,
            int index,
            Object boundsProvider,
            MutableBooleanState visibilityFlag,
            TrackedState parentVisibleState,
            byte capturedSemanticsScope
    ) {
        this.kind = capturedSemanticsScope;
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
                Recomposer layoutDirection = (Recomposer) second;
                MeasuringScope contentContainer = (MeasuringScope) third;
                int[] measureHeights = (int[]) fourth;
                LayoutPlacer layoutScope = (LayoutPlacer) receiver;

                int heightOffset = 0;
                int nodeIndex = 0;
                // heightOffset equals nodeIndex, so measureHeights[i] is node i's y position. The
                // array needs at least nodes.length entries.
                while (nodeIndex < nodes.length) {
                    BoundsBox node = nodes[nodeIndex];
                    int yPosition = heightOffset;
                    heightOffset++;

                    Object data = node.getData();
                    // Node data of any other type counts as absent, so the node uses the shared
                    // alignment from layoutDirection.
                    if (!(data instanceof ChildLayoutData)) {
                        data = null;
                    }
                    ChildLayoutData item = (ChildLayoutData) data;

                    Direction layoutDirectionLocal = contentContainer.getLayoutDirection();
                    CrossAxisSpec verticalArrangement = item != null ? item.crossAxis : null;

                    int xPosition;
                    // A per-child cross-axis alignment overrides the shared horizontal alignment.
                    if (verticalArrangement != null) {
                        xPosition = verticalArrangement.alignment.align(node.centerX, padding, layoutDirectionLocal);
                    } else {
                        xPosition = layoutDirection.horizontalAlignment.align(node.centerX, padding, layoutDirectionLocal);
                    }

                    LayoutPlacer.place(layoutScope, node, xPosition, measureHeights[yPosition]);

                    nodeIndex += 1;
                }
                return unit;
            }
            case 1: {
                // Builds the enter/exit pair for a content swap; direction 1 swaps which side uses which offset
                MotionSpec animatableAnchor = (MotionSpec) first;
                MotionSpec previousTarget = (MotionSpec) second;
                MotionSpec async = (MotionSpec) third;
                MotionSpec data = (MotionSpec) fourth;
                ContentSwapScope textFieldScroller = (ContentSwapScope) receiver;

                float damping = ((TransitionTarget) textFieldScroller.currentTarget()).direction;
                ContentSwap animationSpec;

                // Only exactly 1.0f takes this branch, and any other value, NaN included, takes
                // the mirrored else branch. Here entry slides with ValueMapper 5 and exit with the
                // padding-based offset. The else branch swaps them.
                if (damping == 1.0f) {
                    ValueMapper undampedDamping = new ValueMapper((byte) 5);
                    ValueMapper spring = TransitionFactory.DEFAULT_OFFSET;
                    OffsetFunction newParam = new OffsetFunction(undampedDamping, (byte) 2);
                    Object dampRatioNoBouncy = EnterSpec.EMPTY;
                    SlideData stiffnessVeryLow = new SlideData(newParam, animatableAnchor);
                    TransitionParts dampingRatioNoBouncySpring = new TransitionParts(null, stiffnessVeryLow, null, null, null, null, 125);
                    EnterSpec from1 = new EnterSpec(dampingRatioNoBouncySpring);
                    EnterSpec newTarget = from1.plus(TransitionFactory.createEnter(previousTarget, 0.0f, 2));
                    ExitSpec newAnchor = TransitionFactory.createExit(async, 0.0f, 2);
                    ConfigFunction configFunction = new ConfigFunction(padding, (byte) 1);
                    OffsetFunction newParam2 = new OffsetFunction(configFunction, (byte) 3);
                    Object dampRatioMedBouncy = ExitSpec.EMPTY;
                    SlideData stiffnessMediumLow = new SlideData(newParam2, animatableAnchor);
                    TransitionParts dampingRatioMediumBouncySpring = new TransitionParts(null, stiffnessMediumLow, null, null, null, null, 125);
                    ExitSpec from3 = new ExitSpec(dampingRatioMediumBouncySpring);
                    ExitSpec newVelocityThreshold = newAnchor.plus(from3);
                    animationSpec = new ContentSwap(newTarget, newVelocityThreshold, null, 12);
                } else {
                    ConfigFunction configFunction = new ConfigFunction(padding, (byte) 1);
                    ValueMapper spring = TransitionFactory.DEFAULT_OFFSET;
                    OffsetFunction newParam = new OffsetFunction(configFunction, (byte) 2);
                    Object dampRatioMedBouncy = EnterSpec.EMPTY;
                    SlideData stiffnessMediumLow = new SlideData(newParam, animatableAnchor);
                    TransitionParts dampingRatioMediumBouncySpring = new TransitionParts(null, stiffnessMediumLow, null, null, null, null, 125);
                    EnterSpec from1 = new EnterSpec(dampingRatioMediumBouncySpring);
                    EnterSpec newTarget = from1.plus(TransitionFactory.createEnter(previousTarget, 0.0f, 2));
                    ValueMapper undampedDamping = new ValueMapper((byte) 5);
                    OffsetFunction newParam2 = new OffsetFunction(undampedDamping, (byte) 3);
                    Object dampRatioNoBouncy = ExitSpec.EMPTY;
                    SlideData stiffnessVeryLow = new SlideData(newParam2, animatableAnchor);
                    TransitionParts dampingRatioNoBouncySpring = new TransitionParts(null, stiffnessVeryLow, null, null, null, null, 125);
                    ExitSpec from3 = new ExitSpec(dampingRatioNoBouncySpring);
                    ExitSpec newVelocityThreshold = from3.plus(TransitionFactory.createExit(async, 0.0f, 2));
                    animationSpec = new ContentSwap(newTarget, newVelocityThreshold, null, 12);
                }

                // The sizing is the same for both branches.
                SpecFunction sizeFunction = new SpecFunction(data, (byte) 11);
                SizingSpec sizing = new SizingSpec(sizeFunction);
                return textFieldScroller.withSizing(animationSpec, sizing);
            }
            case 2: {
                // Stores the node, its width and the height left between it and the visible window edges
                KeyboardHost keyboardState = (KeyboardHost) first;
                MutableBooleanState animationConstraint = (MutableBooleanState) second;
                IntStateHolder topExtraUnits = (IntStateHolder) third;
                IntStateHolder bottomExtraUnits = (IntStateHolder) fourth;
                PositionedNode layoutResult = (PositionedNode) receiver;

                animationConstraint.setValue(layoutResult);
                long size = layoutResult.getSize();
                // The width is the upper 32 bits of the packed size. Example: (300L << 32) | 120
                // gives 300.
                int parentWidth = (int) (size >> 32);
                topExtraUnits.setIntValue(parentWidth);

                View glanceProvider = keyboardState.view;
                Rect rect = new Rect();
                glanceProvider.getWindowVisibleDisplayFrame(rect);

                int componentOfIndex = rect.top;
                int content3 = rect.bottom;

                PositionedNode maxWidthChars = (PositionedNode) animationConstraint.getValue();
                Bounds slideOffset;
                // A detached or unset node is measured as Bounds.ZERO.
                if (maxWidthChars != null && maxWidthChars.isAttached()) {
                    slideOffset = ComposeNodeSetter.boundsOf(maxWidthChars.toWindow(0L), SizeConversions.toSize(maxWidthChars.getSize()));
                } else {
                    slideOffset = Bounds.ZERO;
                }

                // padding shrinks the usable frame at both edges.
                int topLimit = componentOfIndex + padding;
                int bottomLimit = content3 - padding;
                float translationX = slideOffset.top;
                float translationY = slideOffset.bottom;

                int heightCap;
                // If the node overlaps the visible frame, the cap is the larger gap above or below
                // it. Otherwise it is the whole padded frame. Example: frame 0..2000, padding 16,
                // node 500..600 gives max(484, 1384) = 1384. Bounds.ZERO gives max(-16, 1984) =
                // 1984.
                if (!(translationX > (float) content3) && !(translationY < (float) componentOfIndex)) {
                    heightCap = MathHelper.roundToInt(Math.max(translationX - (float) topLimit, ((float) bottomLimit) - translationY));
                } else {
                    heightCap = bottomLimit - topLimit;
                }

                // Clamps to 0 when padding exceeds the room available, for example when padding is
                // more than half the frame.
                bottomExtraUnits.setIntValue(Math.max(heightCap, 0));
                return unit;
            }
            default: {
                // Re-anchors the track to the new closed offset and places the items while it is not fully closed
                Source drawerSource = (Source) first;
                ArrayList constraintWidget = (ArrayList) second;
                MutableBooleanState visibilityFlag = (MutableBooleanState) third;
                FloatStateHolder state = (FloatStateHolder) fourth;
                LayoutPlacer layoutScope = (LayoutPlacer) receiver;

                TrackHost textFieldScroller = drawerSource.track;
                AnchorMap anchors = textFieldScroller.anchors();
                ValueState currentState = textFieldScroller.currentState;
                FloatStateHolder targetV = textFieldScroller.offsetState;

                OpenState closedValue = OpenState.Closed;
                float closedPosition = anchors.positionOf(closedValue);
                float f = -((float) padding);
                Listener listener = ListenerDefaults.DEFAULT;

                // Anchors are rebuilt on the first pass, or when the closed anchor no longer sits
                // at -padding. Setting the flag lets later passes with the same padding skip the
                // rebuild. Example: padding 240 gives Closed at -240 and Open at 0.
                if (!((Boolean) visibilityFlag.getValue()).booleanValue() || closedPosition != f) {
                    if (!((Boolean) visibilityFlag.getValue()).booleanValue()) {
                        visibilityFlag.setValue(Boolean.TRUE);
                    }

                    state.setFloatValue(f);
                    FrameListenerList frameCallbackScheduler = new FrameListenerList((byte) 19);
                    frameCallbackScheduler.put(state.getFloatValue(), closedValue);
                    frameCallbackScheduler.put(0.0f, OpenState.Open);

                    ArrayList positionMapping = (ArrayList) frameCallbackScheduler.items;
                    float[] globalPosition = (float[]) frameCallbackScheduler.values;

                    int usableWidth = positionMapping.size();
                    int usableHeight = globalPosition.length;
                    // The values array may be longer than the item list, so the copy trims it to
                    // one offset per item.
                    PermissionChecker.checkRange(usableWidth, usableHeight);

                    float[] syncScrollState = Arrays.copyOfRange(globalPosition, 0, usableWidth);
                    AnchorMap dp = new AnchorMap(positionMapping, syncScrollState);

                    Object targetValue;
                    // A NaN offset means no position yet, so the current state is kept. Otherwise
                    // the anchor nearest the offset wins, with the current state as fallback.
                    if (!Float.isNaN(targetV.getFloatValue())) {
                        targetValue = dp.closestTo(targetV.getFloatValue());
                        if (targetValue == null) {
                            targetValue = currentState.getValue();
                        }
                    } else {
                        targetValue = currentState.getValue();
                    }

                    textFieldScroller.updateAnchors(dp, targetValue);
                }

                float tooltipFlipOverflowStart = state.getFloatValue();
                float currentOffset = textFieldScroller.offset();
                float range = 0.0f - tooltipFlipOverflowStart;
                // Progress runs 0 when closed to 1 when open. Example: closed at -240 and offset
                // -60 give 180 / 240 = 0.75.
                float progress = OutlinedIcons.coerceIn((currentOffset - tooltipFlipOverflowStart) / range, 0.0f, 1.0f);

                // Items are not placed at all while the track is fully closed.
                if (progress != 0.0f) {
                    int hi = constraintWidget.size();
                    for (int inputsProcessed = 0; inputsProcessed < hi; ++inputsProcessed) {
                        LayoutPlacer.placeRelative(layoutScope, (BoundsBox) constraintWidget.get(inputsProcessed), 0, 0);
                    }
                }

                return unit;
            }
        }
    }
}
