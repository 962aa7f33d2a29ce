/*
 * Dispatches each emitted value by the kind byte, reading the four untyped fields as different
 * types for each kind. Kind 0 keeps a single child task, cancelling and joining the previous one
 * before launching the next. Kind 1 attaches or detaches a popup, and kind 2 turns the pager's
 * page into a date whose millis go to a callback. Kind 3 counts press, hover and focus events and
 * invalidates the indication node only when a flag flips. Any other kind, including the 4 set by
 * the secondary constructor, compares version arrays against a stored snapshot and emits the names
 * that changed.
 */
package unnamed

import java.time.LocalDate
import java.util.ArrayList

/**
 * Collector whose behaviour depends on [kind]:
 * 0 restarts a scoped child task per value, 1 shows or hides a popup, 2 reports the first day of the
 * selected month, 3 tracks press, hover and focus interactions, 4 emits the names whose versions changed.
 */
class ChangedKeysCollector(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Byte,
) : ValueCollector {

    /**
     * Reorders its arguments into the field slots that emitChanges reads: snapshot as first, names
     * as second, indices as third and collector as fourth, with kind 4.
     */
    constructor(snapshot: ObjectHolder, collector: ValueCollector, names: Array<String>, indices: IntArray) :
        this(snapshot, names, indices, collector, 4)

    private suspend fun emitChanges(versions: IntArray) {
        @Suppress("UNCHECKED_CAST")
        val names = second as Array<String>
        val collector = fourth as ValueCollector
        val snapshot = first as ObjectHolder
        // With no previous snapshot every name is emitted; for example, the first call with names
        // [a, b] emits {a, b} whatever the versions are.
        if (snapshot.value == null) {
            collector.emit(ArrayHelpers.toSet(names))
        } else {
            val indices = third as IntArray
            val list = ArrayList<String>()
            var index = 0
            for (name in names) {
                val next = index + 1
                val previous = snapshot.value
                if (previous == null) {
                    Support.fail("Required value was null.")
                    return
                }
                // Each name's slot in the version arrays comes from indices at that name's own
                // position: with indices [0, 2], previous [1, 5, 3] and versions [1, 5, 4], a is
                // unchanged and b changed, so {b} is emitted.
                val position = indices[index]
                if ((previous as IntArray)[position] != versions[position]) {
                    list.add(name)
                }
                index = next
            }
            // Nothing is emitted when no tracked version changed.
            if (!list.isEmpty()) {
                collector.emit(ListHelpers.toSet(list))
            }
        }
        // The snapshot is replaced on every completed call, so the next call compares against
        // these versions.
        snapshot.value = versions
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val holder = first as ObjectHolder
                val previous = holder.value as Task?
                if (previous != null) {
                    previous.cancel(ScopeCancellation("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                val scope = second as TaskScope
                val task = ScopedEmitTask(third as ScopedSource, fourth as ValueCollector, value, null)
                holder.value = Coroutines.launch(scope, start = StartMode.UNDISPATCHED, block = task)
            }
            1 -> {
                val visible = value as Boolean
                val spec = third as PopupSpec
                val handle = first as PopupHandle
                // A true value with a handle that is not ready takes the detach path, the same as
                // false.
                if (visible && handle.isReady()) {
                    Utilities.attach(second as PopupHost, handle, spec.position(), fourth as ValueTransform, spec.content)
                } else {
                    Utilities.detach(handle)
                }
            }
            2 -> {
                val pages = first as PagedState
                // Pages count months from the start of the range: page 14 gives yearOffset 1 and
                // month 3, so the date is 1 March of the range's first year plus one.
                val yearOffset = pages.currentPage() / 12
                val month = pages.currentPage() % 12 + 1
                @Suppress("UNCHECKED_CAST")
                val onSelect = second as (Long) -> Unit
                val converter = third as DateConverter
                val year = (fourth as YearRange).first + yearOffset
                val millis = converter.toCalendarDate(LocalDate.of(year, month, 1)).utcMillis
                onSelect(millis)
            }
            3 -> {
                val interaction = value as Interaction
                val focusCount = third as IntHolder
                val hoverCount = second as IntHolder
                val pressCount = first as IntHolder
                when (interaction) {
                    is PressStart -> pressCount.value++
                    is PressEnd -> pressCount.value--
                    is PressCancel -> pressCount.value--
                    is HoverEnter -> hoverCount.value++
                    is HoverExit -> hoverCount.value--
                    is FocusGained -> focusCount.value++
                    is FocusLost -> focusCount.value--
                }
                // Flags come from counts rather than from the last event, so overlapping sources
                // stay active until all of them end: two PressStart events and then one PressEnd
                // leave the count at 1, and pressed stays true.
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0
                val node = fourth as IndicationNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // The node is invalidated only if at least one flag changed.
                if (changed) {
                    Utilities.invalidate(node)
                }
            }
            else -> emitChanges(value as IntArray)
        }
    }
}
