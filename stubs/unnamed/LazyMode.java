package unnamed;

import kotlin.LazyThreadSafetyMode;

/** Stand-in: kotlin.LazyThreadSafetyMode under the name LazyMode; the fields are kotlin's own constants. */
public final class LazyMode {
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
