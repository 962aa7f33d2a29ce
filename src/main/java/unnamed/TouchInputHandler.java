/*
 * Pointer input node that owns a TouchState pointing back to it, starting with an Unknown pointer
 * type. getOnTouchEvent reports touchHandler as uninitialized while it is null, so touchHandler
 * must be set before that call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TouchInputHandler implements PointerInputNode {
    public TouchHandler touchHandler;
    public PointerInput pointerInput;
    public boolean isFocused;
    public final TouchState state;

    public TouchInputHandler() {
        TouchState pointerInputState = new TouchState();
        pointerInputState.owner = this;
        pointerInputState.type = PointerType.Unknown;
        this.state = pointerInputState;
    }

    public final Function1 getOnTouchEvent() {
        TouchHandler onPointerEvent = this.touchHandler;
        if (onPointerEvent == null) {
            CommonUtils.throwUninitialized("onTouchEvent");
            throw null;
        }
        return onPointerEvent;
    }
}
