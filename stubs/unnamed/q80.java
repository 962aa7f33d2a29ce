package unnamed;

import java.util.Collection;

/** Stand-in: a minified merged class. T adds every element of source to destination (the builder copies a client's list). */
public final class q80 {
    private q80() {
    }

    public static <E> boolean T(Iterable<? extends E> source, Collection<E> destination) {
        boolean changed = false;
        for (E element : source) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
