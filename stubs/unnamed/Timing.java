package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Stand-in: the merged helper class Timing; k is kotlinx.coroutines' MutableSharedFlow(extraBufferCapacity = capacity),
 * then is Modifier.then (CompositeLambda's magnifier modes).
 */
public final class Timing {
    private Timing() {
    }

    /** MutableSharedFlow$default(capacity, mask, overflow): no replay, the extra buffer, suspending when full. */
    public static MutableSharedFlow k(int capacity, int mask, Object overflow) {
        return SharedFlowKt.MutableSharedFlow(0, capacity, overflow instanceof BufferOverflow ? (BufferOverflow) overflow : BufferOverflow.SUSPEND);
    }

    /** modifier.then(element) for the magnifier's element (CompositeLambda's modes 9 and default); it draws nothing here. */
    public static Modifier then(Modifier modifier, Object element) {
        // The element is dropped and the modifier comes back unchanged, where Modifier.then
        // returns a chain that ends in the element.
        return modifier;
    }
}
