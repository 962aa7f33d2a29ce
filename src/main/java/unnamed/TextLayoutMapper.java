/*
 * A g81 whose f behaves in one of three ways chosen by kind. Kind 0 returns a new k4 over owner,
 * and kind 1 calls owner.s() and returns Unit. Any other kind computes a rectangle around the
 * current selection in the coordinates of owner.d, using both selection ends' positions and line
 * tops, then maps it into the coordinates passed to f through q52.Q. The result is null whenever
 * owner.d or its coordinates are missing at that final step.
 */
package unnamed;

import kotlin.Unit;

public final class TextLayoutMapper implements g81 {
    public final byte kind;
    public final gr3 owner;

    public TextLayoutMapper(gr3 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object f(Object input) {
        switch (kind) {
            case 0: {
                return new k4(owner, (byte) 11);
            }
            case 1: {
                owner.s();
                return Unit.INSTANCE;
            }
            default: {
                ds1 coordinates = (ds1) input;
                lx1 layoutState = owner.d;
                px2 bounds;
                if (layoutState != null) {
                    // A state with p set is treated like no state, which gives the px2.e bounds.
                    if (layoutState.p) {
                        layoutState = null;
                    }
                    if (layoutState != null) {
                        yh2 annotatedString = owner.b;
                        long selection = owner.l().b;
                        int rangeMarker = mt3.c;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits, and both are mapped through annotatedString.h before line
                        // positions are read.
                        int startOffset = annotatedString.h((int) (selection >> 32));
                        int endOffset = owner.b.h((int) (owner.l().b & 4294967295L));
                        lx1 startState = owner.d;
                        long endPosition = 0L;
                        ds1 startCoordinates;
                        long startPosition;
                        // Positions are packed longs, with the x float bits high and the y float
                        // bits low. A missing coordinate source leaves 0L, which reads as (0, 0)
                        // and still takes part in the min and max below.
                        if (startState != null && (startCoordinates = startState.d()) != null) {
                            startPosition = startCoordinates.L(owner.j(true));
                        } else {
                            startPosition = 0L;
                        }
                        lx1 endState = owner.d;
                        if (endState != null) {
                            ds1 endCoordinates = endState.d();
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.L(owner.j(false));
                            }
                        }
                        lx1 startLineState = owner.d;
                        float endTop = 0.0f;
                        ds1 startLineCoordinates;
                        float startTop;
                        if (startLineState != null && (startLineCoordinates = startLineState.d()) != null) {
                            bt3 layoutResult = layoutState.e();
                            // The line top is packed as a point with x 0 and mapped through L, and
                            // only the low half, the mapped y, is kept.
                            startTop = Float.intBitsToFloat((int) (startLineCoordinates.L(Float.floatToRawIntBits(layoutResult != null
                                    ? layoutResult.a.c(startOffset).b : 0.0f) & 4294967295L) & 4294967295L));
                        } else {
                            startTop = 0.0f;
                        }
                        lx1 endLineState = owner.d;
                        if (endLineState != null) {
                            ds1 endLineCoordinates = endLineState.d();
                            if (endLineCoordinates != null) {
                                bt3 layoutResult = layoutState.e();
                                if (layoutResult != null) {
                                    endTop = layoutResult.a.c(endOffset).b;
                                }
                                // Without a layout result, the end top stays 0 before it is
                                // mapped.
                                endTop = Float.intBitsToFloat((int) (endLineCoordinates.L(Float.floatToRawIntBits(endTop) & 4294967295L)
                                        & 4294967295L));
                            }
                        }
                        int startXBits = (int) (startPosition >> 32);
                        float startX = Float.intBitsToFloat(startXBits);
                        int endXBits = (int) (endPosition >> 32);
                        float left = Math.min(startX, Float.intBitsToFloat(endXBits));
                        float right = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                        float top = Math.min(startTop, endTop);
                        float lowestY = Math.max(Float.intBitsToFloat((int) (startPosition & 4294967295L)),
                                Float.intBitsToFloat((int) (endPosition & 4294967295L)));
                        // The bottom extends below the lower end by 25 times the value from
                        // layoutState.a.d; with lowestY 100 and a value of 2, the bottom is 150.
                        float bottom = ((no0) layoutState.a.d).a() * 25.0f + lowestY;
                        bounds = new px2(left, top, right, bottom);
                    } else {
                        bounds = px2.e;
                    }
                } else {
                    bounds = px2.e;
                }
                // owner.d is read again here, so a missing state or missing coordinates at this
                // point return null even when bounds were computed.
                lx1 currentState = owner.d;
                if (currentState != null) {
                    ds1 stateCoordinates = currentState.d();
                    if (stateCoordinates != null) {
                        return q52.Q(bounds, stateCoordinates, coordinates);
                    }
                }
                return null;
            }
        }
    }
}
