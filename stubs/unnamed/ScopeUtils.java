package unnamed;

import android.content.Context;

/** Stand-in: Koin-Android's androidContext() lookup, over the Context that KoinStarter.androidContext registered. */
public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static Context contextOf(DiScope scope) {
        return (Context) scope.resolve(ClassRefs.of(Context.class), null);
    }
}
