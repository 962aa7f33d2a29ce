package unnamed

import java.util.ArrayList

class ChunkedFlow(val source: Iterator<Any?>) : suspend (pa3) -> Unit {

    // Yields consecutive pairs of the source; a trailing single element is yielded on its own.
    override suspend fun invoke(scope: pa3) {
        var list = ArrayList<Any?>(2)
        var skip = 0
        for (element in source) {
            if (skip > 0) {
                skip--
                continue
            }
            list.add(element)
            if (list.size == 2) {
                scope.b(list)
                // A fresh list is started so the list already passed to scope.b is never changed
                // afterward.
                list = ArrayList(2)
                skip = 0
            }
        }
        // An odd-length source ends with a one-element list; an empty source emits nothing.
        if (!list.isEmpty()) {
            scope.b(list)
        }
    }
}
