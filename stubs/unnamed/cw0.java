package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in: kotlin's EmptyList under its minified name; g is its instance. */
public final class cw0 {
    public static final List g = Collections.emptyList();

    private cw0() {
    }
}
