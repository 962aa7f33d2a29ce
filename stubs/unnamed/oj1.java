package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StateKt;

/** Stand-in: Compose's snapshot-state factory under its minified name. */
public final class oj1 {
    private oj1() {
    }

    /** mutableStateOf(value). */
    public static MutableState<Object> p(Object value) {
        return StateKt.mutableStateOf(value);
    }
}
