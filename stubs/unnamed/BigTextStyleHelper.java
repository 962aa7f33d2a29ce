package unnamed;

import java.io.PrintWriter;

/**
 * Stand-in: androidx.loader's LoaderManager as MainActivity dumps it (forOwner = getInstance).
 * The app starts no loaders, so there is nothing to list.
 */
public class BigTextStyleHelper {
    public final Object owner;

    public BigTextStyleHelper(Object owner) {
        this.owner = owner;
    }

    public static BigTextStyleHelper forOwner(Object owner) {
        return new BigTextStyleHelper(owner);
    }

    public void dump(String prefix, PrintWriter writer) {
    }
}
