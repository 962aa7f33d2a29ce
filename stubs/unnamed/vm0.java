package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx.coroutines' Dispatchers.IO under its minified name (i). */
public final class vm0 {
    public static final CoroutineDispatcher i = Dispatchers.getIO();

    private vm0() {
    }
}
