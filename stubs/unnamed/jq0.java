package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx.coroutines' Dispatchers under its minified name; a is Dispatchers.Default. */
public final class jq0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private jq0() {
    }
}
