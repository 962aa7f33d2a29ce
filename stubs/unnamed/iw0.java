package unnamed;

import java.util.Collections;
import java.util.Set;

/** Stand-in: kotlin's EmptySet under its minified name; g is its instance. */
public final class iw0 {
    public static final Set g = Collections.emptySet();

    private iw0() {
    }
}
