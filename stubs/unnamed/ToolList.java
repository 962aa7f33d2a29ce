package unnamed;

import java.util.List;

/** Stand-in: a merged helper class of the Kotlin runtime; each member hands on to kotlin. */
public final class ToolList {
    private ToolList() {
    }

    /** listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    /** CoroutineContext.plus(context): the two contexts joined, the right one's elements winning. */
    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext left, kotlin.coroutines.CoroutineContext right) {
        return left.plus(right);
    }

    /** enumEntries(values()). */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] constants) {
        return new EnumEntries<>(constants);
    }
}
