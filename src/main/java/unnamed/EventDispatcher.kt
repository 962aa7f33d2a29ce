/*
 * Stores EventTarget listeners in an ObjectVector; dispatch calls deliver for each one, in index
 * order, with the same event.
 */
package unnamed

class EventDispatcher {
    val listeners = ObjectVector(0, arrayOfNulls<EventTarget>(16))

    suspend fun dispatch(event: Event) {
        val items = listeners.content
        val count = listeners.size
        for (index in 0 until count) {
            val target = items[index] as EventTarget
            deliver(target) { event }
        }
    }
}
