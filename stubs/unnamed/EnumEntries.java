package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Stand-in: Kotlin's EnumEntries (an enum's constants as an immutable list) under the name Java files use. */
public final class EnumEntries<E extends Enum<E>> extends AbstractList<E> {
    private final List<E> entries;

    EnumEntries(E[] constants) {
        this.entries = kotlin.enums.EnumEntriesKt.enumEntries(constants);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
