/*
 * Yields the live elements of a slot table one per resume, with caseIndex choosing the source.
 * Case 0 yields a MapWrapper's entries as MapEntry objects, case 1 its keys, case 2 a SetWrapper's
 * elements, and any other value a ValueView's values. Each element is passed to ItemCollector.emit
 * and the body then returns COROUTINE_SUSPENDED. The scan position is saved in fields first, so
 * the next invokeSuspend continues one slot further. The body returns Unit once the last group is
 * scanned, or at once when metadata has fewer than two words.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

internal class ControlGroupIterator(
    private val source: Any,
    completion: Continuation<Any?>?,
    private val caseIndex: Byte,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Set to true before the first emit; a resume then restores the fields below instead of
     * reading source again.
     */
    private var started: Boolean = false
    private var collector: Any? = null
    private var controlBytes: LongArray = LongArray(0)
    private var table: Any? = null
    private var lastIndex: Int = 0
    private var groupIndex: Int = 0
    private var slotIndex: Int = 0
    private var slotCount: Int = 0
    /**
     * This is the metadata word shifted so that its low byte belongs to slot slotIndex. slotCount
     * is 8 for every group but the last, which has 7.
     */
    private var bitmask: Long = 0L

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? =
        (create(value, completion) as ControlGroupIterator).invokeSuspend(Result.success(Unit))

    /**
     * A new instance per call, with collector holding the ItemCollector receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ControlGroupIterator(source, completion as Continuation<Any?>, caseIndex).also { it.collector = value }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope: ItemCollector
        val metadata: LongArray
        val lastGroup: Int
        var group: Int
        var slots = 0
        var slot = 0
        var word = 0L
        val entries: Any?
        var found = false
        if (started) {
            slot = slotIndex
            slots = slotCount
            word = bitmask
            group = groupIndex
            lastGroup = lastIndex
            metadata = controlBytes
            entries = table
            scope = collector as ItemCollector
            result.throwOnFailure()
            // Continue with the slot after the one emitted last
            while (true) {
                // Shifting by 8 and incrementing slot move past the slot just emitted: for
                // example, from slot 2 to slot 3's byte.
                word = word shr 8
                if (++slot >= slots) {
                    // Only a full group that is not lastGroup may be followed by another. The
                    // 7-slot last group ends the walk with Unit once its slots run out.
                    if (slots == 8 && group != lastGroup) {
                        // The break falls through to the scan, which reloads word from metadata
                        // for the new group.
                        group++
                        break
                    }
                    return Unit
                }
                if ((word and 0xffL) < 128L) {
                    found = true
                    break
                }
            }
        } else {
            result.throwOnFailure()
            scope = collector as ItemCollector
            when (caseIndex.toInt()) {
                0 -> {
                    val wrapper = source as MapWrapper
                    entries = wrapper
                    metadata = wrapper.map.metadata
                }
                1 -> {
                    val map = (source as MapWrapper).map
                    entries = map.keys
                    metadata = map.metadata
                }
                2 -> {
                    val set = (source as SetWrapper).set
                    entries = set.elements
                    metadata = set.metadata
                }
                else -> {
                    val map = (source as ValueView).map as SlotMap
                    entries = map.values
                    metadata = map.metadata
                }
            }
            // With fewer than two metadata words lastGroup is negative, and nothing is emitted.
            lastGroup = metadata.size - 2
            if (lastGroup < 0) {
                return Unit
            }
            group = 0
        }
        if (!found) {
            scan@ while (true) {
                word = metadata[group]
                // groups without any occupied slot are skipped
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // 8 for groups before lastGroup and 7 for lastGroup itself: for example, with
                    // lastGroup 3, group 3 gives (0).inv() ushr 31 = 1.
                    slots = 8 - ((group - lastGroup).inv() ushr 31)
                    slot = 0
                    while (slot < slots) {
                        if ((word and 0xffL) < 128L) {
                            break@scan
                        }
                        word = word shr 8
                        slot++
                    }
                    // Reaching this point with 7 slots means the last group had nothing left to
                    // yield.
                    if (slots != 8) {
                        return Unit
                    }
                }
                if (group == lastGroup) {
                    return Unit
                }
                group++
            }
        }
        // For example, group 1, slot 5 gives index 13 in the entries arrays.
        val index = (group shl 3) + slot
        val item: Any? = if (caseIndex.toInt() == 0) {
            val map = (entries as MapWrapper).map
            // Case 0 builds the entry from the keys and values arrays at the same index.
            MapEntry(map.keys[index], map.values[index], 1)
        } else {
            (entries as Array<Any?>)[index]
        }
        // All scan state is stored before emit receives this continuation, because the next
        // invokeSuspend reads it only from these fields.
        collector = scope
        table = entries
        controlBytes = metadata
        lastIndex = lastGroup
        groupIndex = group
        bitmask = word
        slotCount = slots
        slotIndex = slot
        started = true
        scope.emit(this, item)
        return COROUTINE_SUSPENDED
    }
}
