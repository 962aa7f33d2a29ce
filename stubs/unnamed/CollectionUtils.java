package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in: kotlin.collections' helpers (setOf, asIterable, take, toSet) under the holder name CollectionUtils. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** setOf(elements): the distinct elements in order. */
    public static Set setOf(Object[] elements) {
        // This is a read-only wrapper, while Kotlin's setOf returns a plain LinkedHashSet.
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    /** Array.asIterable(). */
    public static Iterable asIterable(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** Iterable.take(n): the first n elements. */
    public static List take(Iterable elements, int n) {
        List<Object> out = new ArrayList<>();
        for (Object e : elements) {
            // A negative n gives an empty list here, while Kotlin's take throws
            // IllegalArgumentException.
            if (out.size() >= n) {
                break;
            }
            out.add(e);
        }
        return out;
    }

    /** Iterable.toSet(). */
    public static Set toSet(Collection elements) {
        return new LinkedHashSet<>(elements);
    }
}
