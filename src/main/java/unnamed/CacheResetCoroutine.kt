/*
 * Runs a long-lived coroutine that waits for work from a ChangeCoordinator, hands each batch to a
 * FrameAwaiter as a FrameWork, and then resets the coordinator's reference bookkeeping before
 * waiting again. invoke builds a fresh instance, stores the awaiter and starts invokeSuspend,
 * whose label records where it last suspended. Eight collections are created once and carried
 * across suspensions in lateinit fields. Every read and write of the coordinator's shared
 * reference state goes through synchronized(owner.lock). The companion helpers use the same lock,
 * one to abandon, complete and empty given collections of units and one to move pending references
 * into a list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CacheResetCoroutine(
    private val owner: ChangeCoordinator,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Unit>, Any?> {

    /**
     * These fields hold invokeSuspend's locals while it is suspended; each is written just before
     * label changes and read back when label is 1 or 2.
     */
    private lateinit var removedItems: ArrayList<Any?>
    private lateinit var addedItems: ArrayList<Any?>
    private lateinit var pendingItems: ArrayList<Any?>
    private lateinit var trackedSet: SlotSet
    private lateinit var updatedSet: SlotSet
    private lateinit var observedSet: SlotSet
    private lateinit var observedView: SetWrapper
    private lateinit var changedSet: SlotSet
    /**
     * 0 before the first run, 1 while suspended in owner.awaitWork, 2 while suspended in
     * awaitFrame; any other value makes invokeSuspend throw.
     */
    private var label: Byte = 0
    /**
     * invoke sets this on the new instance, and step 1 dereferences it with !!, so the coroutine
     * must be started through invoke.
     */
    private var frameAwaiter: FrameAwaiter? = null

    /**
     * Always reports COROUTINE_SUSPENDED, which matches invokeSuspend: its loop only leaves by
     * suspending or by throwing, never by finishing.
     */
    override fun invoke(scope: Any?, awaiter: Any?, completion: Continuation<Unit>): Any? {
        val coroutine = CacheResetCoroutine(owner, completion as Continuation<Any?>)
        coroutine.frameAwaiter = awaiter as FrameAwaiter
        coroutine.invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val awaiter = frameAwaiter
        val removed: ArrayList<Any?>
        val added: ArrayList<Any?>
        val pending: ArrayList<Any?>
        val tracked: SlotSet
        val updated: SlotSet
        val observed: SlotSet
        val view: SetWrapper
        val changed: SlotSet
        var step: Int
        when (label.toInt()) {
            0 -> {
                result.throwOnFailure()
                removed = ArrayList()
                added = ArrayList()
                pending = ArrayList()
                tracked = SlotSet()
                updated = SlotSet()
                observed = SlotSet()
                view = SetWrapper(observed)
                changed = SlotSet()
                step = 0
            }
            1, 2 -> {
                // Resumed after a suspension: restore the saved locals
                changed = changedSet
                view = observedView
                observed = observedSet
                updated = updatedSet
                tracked = trackedSet
                pending = pendingItems
                added = addedItems
                removed = removedItems
                result.throwOnFailure()
                // Label 1 resumes at the hasWork check and label 2 at the reference reset, so the
                // awaited call is not repeated.
                step = label.toInt()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // One cycle is step 0 (wait for work), step 1 (run one frame of it) and step 2 (reset
        // references); step 1 falls back to 0 when hasWork is false.
        while (true) {
            when (step) {
                0 -> {
                    synchronized(owner.lock) {}
                    frameAwaiter = awaiter
                    // Locals are stored before any call that may suspend, because a resume reads
                    // them only from these fields, and reading a lateinit field that was never
                    // assigned throws.
                    removedItems = removed
                    addedItems = added
                    pendingItems = pending
                    trackedSet = tracked
                    updatedSet = updated
                    observedSet = observed
                    observedView = view
                    changedSet = changed
                    label = 1
                    // If awaitWork returns without suspending, the loop moves on to step 1 within
                    // this same call.
                    if (owner.awaitWork(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 1
                }
                1 -> {
                    if (owner.hasWork()) {
                        // FrameWork receives the same collection instances on every cycle, so
                        // anything it leaves in them is still there in the next frame.
                        val work = FrameWork(owner, observed, changed, removed, added, tracked, pending, updated, view)
                        frameAwaiter = awaiter
                        removedItems = removed
                        addedItems = added
                        pendingItems = pending
                        trackedSet = tracked
                        updatedSet = updated
                        observedSet = observed
                        observedView = view
                        changedSet = changed
                        label = 2
                        if (awaiter!!.awaitFrame(this, work) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 2
                    } else {
                        step = 0
                    }
                }
                else -> {
                    // Under the lock, moved references become (reference, state) pairs and the
                    // coordinator's reference maps and lists are emptied; with no moved references
                    // nothing is cleared and ItemListDefaults.empty is used.
                    val references: ItemList = synchronized(owner.lock) {
                        val moved = owner.movedReferences
                        if (moved.size != 0) {
                            // The keys are collected before movedReferences is cleared.
                            val keys = SlotMaps.keysOf(moved)
                            owner.movedReferences.clear()
                            val index = owner.referenceIndex
                            (index.forward as SlotMap).clear()
                            (index.backward as SlotMap).clear()
                            owner.awaitingReferences.clear()
                            // Sized to the key count: for example, 3 moved references give a list
                            // of 3 pairs.
                            val list = ItemList(keys.size)
                            val keyContent = keys.content
                            val keyCount = keys.size
                            for (position in 0 until keyCount) {
                                val reference = keyContent[position] as Reference
                                // Each state is taken with remove before referenceStates is
                                // cleared, so the pair keeps whatever remove returned for that
                                // reference.
                                val state = owner.referenceStates.remove(reference)
                                list.add(Pair(reference, state))
                            }
                            owner.referenceStates.clear()
                            list
                        } else {
                            ItemListDefaults.empty
                        }
                    }
                    val content = references.content
                    val count = references.size
                    for (position in 0 until count) {
                        val pair = content[position] as Pair<*, *>
                        val reference = pair.first as Reference
                        val state = pair.second as ReferenceState?
                    }
                    // After every reset the signal counter is set back to 0 and an Event is sent
                    // on its channel, whether or not any reference moved.
                    val signal = owner.signal
                    (signal.counter as Counter).set(0)
                    (signal.channel as EventChannel).send(Event(15))
                    // Back to waiting for work.
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Empties every collection passed in under owner.lock, in this order: pending, toAbandon,
         * toComplete, moreToAbandon. Units in pending, toAbandon and moreToAbandon are abandoned
         * and then discarded by owner, and units in toComplete are completed. removed, added and
         * toClear are cleared without their elements being visited.
         */
        @JvmStatic
        fun releaseAll(
            owner: ChangeCoordinator,
            removed: ArrayList<Any?>,
            added: ArrayList<Any?>,
            pending: ArrayList<Any?>,
            toAbandon: SlotSet,
            toComplete: SlotSet,
            toClear: SlotSet,
            moreToAbandon: SlotSet,
        ) {
            synchronized(owner.lock) {
                removed.clear()
                added.clear()
                val pendingCount = pending.size
                for (index in 0 until pendingCount) {
                    val unit = pending[index] as ManagedUnit
                    unit.abandon()
                    owner.discard(unit)
                }
                pending.clear()

                // Each metadata long packs eight bytes, one per slot. A low byte below 128 marks
                // an element to visit, at index group * 8 + slot: for example, group 2, slot 3
                // gives 19. The last group index is metadata.size - 2, so three metadata words
                // give groups 0 and 1.
                val abandonElements = toAbandon.elements
                val abandonMetadata = toAbandon.metadata
                val abandonLast = abandonMetadata.size - 2
                if (abandonLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = abandonMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // (group - abandonLast).inv() is negative only when group equals
                            // abandonLast, so this yields 8 for earlier groups and 7 for the last
                            // one. For example, with abandonLast 1, group 0 gives 8 - 0 and group
                            // 1 gives 8 - 1.
                            val slots = 8 - ((group - abandonLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val unit = abandonElements[(group shl 3) + slot] as ManagedUnit
                                    unit.abandon()
                                    owner.discard(unit)
                                }
                                word = word shr 8
                            }
                            // Only the last group has fewer than 8 slots, so the scan ends here.
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == abandonLast) {
                            break
                        }
                        group++
                    }
                }
                toAbandon.clear()

                val completeElements = toComplete.elements
                val completeMetadata = toComplete.metadata
                val completeLast = completeMetadata.size - 2
                if (completeLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = completeMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Same group walk as for toAbandon; completed units are not discarded.
                            val slots = 8 - ((group - completeLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    (completeElements[(group shl 3) + slot] as ManagedUnit).complete()
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == completeLast) {
                            break
                        }
                        group++
                    }
                }
                toComplete.clear()
                toClear.clear()

                val moreElements = moreToAbandon.elements
                val moreMetadata = moreToAbandon.metadata
                val moreLast = moreMetadata.size - 2
                if (moreLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = moreMetadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Same walk again; these units are abandoned and discarded like those
                            // in toAbandon.
                            val slots = 8 - ((group - moreLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val unit = moreElements[(group shl 3) + slot] as ManagedUnit
                                    unit.abandon()
                                    owner.discard(unit)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == moreLast) {
                            break
                        }
                        group++
                    }
                }
                moreToAbandon.clear()
            }
        }

        @JvmStatic
        fun drainPending(list: ArrayList<Any?>, owner: ChangeCoordinator) {
            // Clearing list first means it holds only the references taken in this call. The copy
            // and the clearing of pendingReferences happen within one hold of owner.lock.
            list.clear()
            synchronized(owner.lock) {
                val references = owner.pendingReferences
                val size = references.size
                for (index in 0 until size) {
                    // Each element is cast to Reference, so an element of any other type throws
                    // ClassCastException before pendingReferences is cleared.
                    list.add(references[index] as Reference)
                }
                owner.pendingReferences.clear()
            }
        }
    }
}
