package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in: kotlin's EmptyCoroutineContext under its minified name (g is the instance). */
public final class aw0 {
    public static final EmptyCoroutineContext g = EmptyCoroutineContext.INSTANCE;

    private aw0() {
    }
}
