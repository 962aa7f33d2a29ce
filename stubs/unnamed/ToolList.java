package unnamed;

import java.util.List;

/** Stand-in: a merged helper class of the Kotlin runtime; each member hands on to kotlin. */
public final class ToolList {
    /** kotlinx.coroutines' NO_THREAD_ELEMENTS marker (no thread-context elements in a context). */
    public static final Object NO_THREAD_ELEMENTS = kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS;

    private ToolList() {
    }

    /** updateThreadContext(context, countOrElement): installs the context's thread-context elements. */
    public static Object updateThreadContext(kotlin.coroutines.CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** restoreThreadContext(context, oldState). */
    public static void resetThreadContext(kotlin.coroutines.CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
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
}
