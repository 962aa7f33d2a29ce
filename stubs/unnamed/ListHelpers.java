package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections' toSet under the name ListHelpers; hands on to CollectionsKt. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
