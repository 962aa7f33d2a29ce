/*
 * Decides whether a frame's input counts as mouse or touchpad input, from the frame's handler
 * types and the source of its platform input event.
 */
package unnamed;

import android.view.InputDevice;
import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtils {
    public static final InputPolicy DEFAULT_POLICY = Defaults.inputPolicy;

    public static final boolean isMouseOrTouchpad(Frame frame) {
        List list = frame.handlers;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The first handler whose type is not 2 ends the loop, and the answer then depends
            // only on the event's source.
            if (((FrameHandler) list.get(i)).type != 2) {
                InputEvent inputEvent = frame.getInputEvent();
                return inputEvent != null && (inputEvent.isFromSource(InputDevice.SOURCE_MOUSE) || inputEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD));
            }
        }
        // An empty handler list, or one where every type is 2, gives true without reading the
        // event.
        return true;
    }
}
