/*
 * Runs one of eighteen suspendable bodies, chosen by a kind byte, over four captured slots. Each
 * body is a small coroutine state machine. A caller invokes combine with a receiver and a
 * continuation. combine asks create for a fresh task that carries the same captured values, plus
 * the receiver in first for some kinds, and then starts it by calling invokeSuspend with Unit.
 * invokeSuspend runs until its first suspension, sets resumed and parks any needed locals in first
 * or second, so a later call with the resume value continues from the resumed branch. The bodies
 * cover pending links, attachment uploads, saved commitments, journal export, channel events,
 * selection, and pointer and drag handling.
 */
package unnamed

import ai.synelor.app.data.model.Commitment
import android.net.Uri
import android.util.Log
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Two-argument suspend block shared by several call sites: [kind] picks the body that
 * [invokeSuspend] runs, and [first] to [fourth] hold the values that body captured.
 */
class SuspendTask : SuspendBlock, TwoArgFunction {
    // Set once the body has suspended, so the next call resumes instead of starting over.
    @JvmField
    var resumed: Boolean = false

    /**
     * Any kind above 16 takes the else branches, and create always rebuilds such a task with 17.
     */
    @JvmField
    val kind: Byte

    /**
     * Mutable because create writes the receiver here for kinds 0, 7, 8, 14 and 16, and bodies
     * park locals here across a suspension. Kinds 0, 8 and 14 set it back to null just before they
     * suspend.
     */
    @JvmField
    var first: Any? = null

    /**
     * Mutable so that kinds 3, 7 and 16 can park the URI iterator, the event Ref or the delta Ref
     * here before suspending. Their resumed branches read that value back.
     */
    @JvmField
    var second: Any? = null

    /**
     * third and fourth are fixed at construction, and create passes them unchanged into every
     * copy, so each body treats them as read-only inputs.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: TaskContinuation?,
        kind: Byte,
    ) : super(2, completion) {
        // Full constructor, used by kinds 1, 4, 6, 9, 10, 13, 15 and the else kind, which capture
        // all four slots. kind is stored first, because create and invokeSuspend read it to choose
        // the casts and the body.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun combine(receiver: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        // Every call builds a fresh task through create and runs it with Unit. Kinds 0 and 1
        // always report suspended to the caller whatever the body returned, while the other kinds
        // return the body's result.
        when (kind.toInt()) {
            // Only kind 0 casts the receiver to FlowCollectorScope. create places it in first,
            // where the body reads it as the scope handed to ScopedBlock.
            0 -> {
                val scope = receiver as FlowCollectorScope?
                (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
                return suspended
            }
            1 -> {
                // The receiver is cast only to check its type. create ignores value for kind 1,
                // and the same holds for kinds 2 to 6, 9 to 13, 15 and the else branch, so those
                // bodies never see the receiver.
                val scope = receiver as TaskScope?
                (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
                return suspended
            }
            2 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            3 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            4 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            5 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            6 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            7 -> {
                // For kind 7 the receiver is a Callback. create stores it in first, and the body
                // calls it with each ValueEvent it takes from the channel.
                val callback = receiver as Callback?
                return (create(completion as TaskContinuation, callback) as SuspendTask).invokeSuspend(unit)
            }
            8 -> {
                // The SyncMode receiver is stored in first. Its ordinal decides whether the body
                // collects a FloatSource, sets a fixed float, or does nothing.
                val mode = receiver as SyncMode?
                return (create(completion as TaskContinuation, mode) as SuspendTask).invokeSuspend(unit)
            }
            9 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            10 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            11 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            12 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            13 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            14 -> {
                // Kind 14 is the only kind that stores a TaskScope receiver. The body passes it on
                // to GestureLoop.
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            15 -> {
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
            16 -> {
                // The ScrollReceiver is stored in first, and the drag body dispatches every scroll
                // delta through it.
                val scrollReceiver = receiver as ScrollReceiver?
                return (create(completion as TaskContinuation, scrollReceiver) as SuspendTask).invokeSuspend(unit)
            }
            else -> {
                // Kinds above 16 land here. create rebuilds them with kind 17, so copies of copies
                // keep taking this branch.
                val scope = receiver as TaskScope?
                return (create(completion as TaskContinuation, scope) as SuspendTask).invokeSuspend(unit)
            }
        }
    }

    /**
     * The copy reuses this instance's captured values. Kinds 0, 7, 8, 14 and 16 store the
     * receiver in first for the body to read; the other kinds ignore value and keep their
     * captured first.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        // create reads only this task's slots and never its resumed flag, so the copy always
        // starts from the non-resumed branch.
        val kind = this.kind
        val fourth = this.fourth
        val third = this.third
        when (kind.toInt()) {
            // The five-argument constructor keeps second, third and fourth in their own slots and
            // leaves first null.
            0 -> {
                val task = SuspendTask(second as FirstFlow?, third as SecondFlow?, fourth as PairTransform?, completion, 0)
                // Set after construction, because that constructor has no first parameter. The
                // receiver overwrites any value captured in first.
                task.first = value
                return task
            }
            // All four captured values are copied and the receiver is dropped.
            1 -> return SuspendTask(
                first as ObservableFlow?,
                second as PointerVelocityTracker?,
                third as Ref.FloatRef?,
                fourth as IntBox?,
                completion,
                1,
            )
            // Kinds 2, 5, 11 and 12 capture a StateHolder, a UrlOpener and a view model. first
            // starts null and only holds the view model across the link-opening suspension.
            2 -> return SuspendTask(second as StateHolder?, third as UrlOpener?, fourth as OverviewViewModel?, completion, 2)
            // Uses the constructor without first and second, which kind 3 later fills with the
            // session id and the URI iterator.
            3 -> return SuspendTask(third as AttachmentViewModel?, fourth as List<*>?, completion, 3)
            // Captures the view model and the three strings that the body passes to
            // repository.keep. Only the middle string is trimmed first.
            4 -> return SuspendTask(
                first as CommitmentsViewModel?,
                second as String?,
                third as String?,
                fourth as String?,
                completion,
                4,
            )
            5 -> return SuspendTask(second as StateHolder?, third as UrlOpener?, fourth as SessionViewModel?, completion, 5)
            // All four captured values are copied and the receiver is ignored.
            6 -> return SuspendTask(
                first as ObservedState?,
                second as Callback?,
                third as ObserverContext?,
                fourth as ObserverTarget?,
                completion,
                6,
            )
            // The four-argument constructor leaves first and second null. first then gets the
            // Callback receiver, and second is filled with the event Ref only when the body
            // suspends.
            7 -> {
                val task = SuspendTask(third as Ref.ObjectRef<Any?>?, fourth as ChannelOwner?, completion, 7)
                task.first = value
                return task
            }
            8 -> {
                // second holds the FloatSource used for ordinal 0, and fourth holds the float used
                // for ordinal 2.
                val task = SuspendTask(second as FloatSource?, third as MutableStateHolder?, fourth as Float?, completion, 8)
                task.first = value
                return task
            }
            // Captures the view model and the three values that the body wraps into a
            // NavigationEvent.
            9 -> return SuspendTask(
                first as EventViewModel?,
                second as String?,
                third as Int?,
                fourth as Int?,
                completion,
                9,
            )
            // Captures the view model, the format string, the UI state whose exportStart is read,
            // and the optional end value passed to repository.export.
            10 -> return SuspendTask(
                first as JournalViewModel?,
                second as String?,
                third as JournalUiState?,
                fourth as Long?,
                completion,
                10,
            )
            11 -> return SuspendTask(second as StateHolder?, third as UrlOpener?, fourth as LibraryViewModel?, completion, 11)
            12 -> return SuspendTask(second as StateHolder?, third as UrlOpener?, fourth as PlanViewModel?, completion, 12)
            // The same Ref objects are passed into the copy, so the body reads whatever text,
            // range and id they hold when it runs, not their values at capture time.
            13 -> return SuspendTask(
                first as SelectionController?,
                second as Ref.ObjectRef<Any?>?,
                third as Ref.ObjectRef<Any?>?,
                fourth as Ref.LongRef?,
                completion,
                13,
            )
            14 -> {
                // first becomes the TaskScope receiver, while second keeps the captured
                // PointerScope.
                val task = SuspendTask(second as PointerScope?, third as GestureHandler?, fourth as Callback?, completion, 14)
                task.first = value
                return task
            }
            // All four captured values are copied and the receiver is ignored.
            15 -> return SuspendTask(
                first as DraggableNode?,
                second as DragController?,
                third as PointerScope?,
                fourth as DragListener?,
                completion,
                15,
            )
            16 -> {
                // fourth is the Ref holding the current DragDelta. The body replaces its element
                // as events arrive.
                val task = SuspendTask(third as DragDriver?, fourth as Ref.ObjectRef<Any?>?, completion, 16)
                task.first = value
                return task
            }
            else -> return SuspendTask(
                first as Ref.ObjectRef<Any?>?,
                second as SyncSession?,
                third as ListenerRegistry?,
                fourth as SyncListener?,
                completion,
                17,
            )
        }
    }

    /**
     * Each kind runs its own state machine. The first call runs up to the first suspension and
     * sets resumed, and the call after resumption takes the resumed branch. Since third and fourth
     * are fixed, any local needed after a suspension is parked in first or second just before
     * suspending.
     */
    override fun invokeSuspend(resumeValue: Any?): Any? {
        val kind = this.kind
        // result starts as Unit, which is returned when a body finishes without suspending.
        // Branches overwrite it with suspended or null where needed.
        var result: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val third = this.third
        val fourth = this.fourth
        when (kind.toInt()) {
            0 -> {
                // first holds the receiver stored by create. It is read here, before the
                // non-resumed path clears it.
                val scope = first as FlowCollectorScope?
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After resumption the only work left is to check the resume value for a
                    // failure.
                    ResultChecks.throwOnFailure(resumeValue)
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // ScopedBlock gets the scope and the three captured values. runScoped then
                    // runs it with this task as the continuation.
                    val block = ScopedBlock(
                        scope,
                        second as FirstFlow?,
                        third as SecondFlow?,
                        fourth as PairTransform?,
                        null,
                        0,
                    )
                    // Cleared before suspending, so the task no longer holds the receiver while it
                    // waits.
                    first = null
                    resumed = true
                    if (CoroutineHelpers.runScoped(block, this) === suspended) {
                        return suspended
                    }
                }
                // Both the resumed path and a runScoped call that did not suspend end here, so the
                // body never returns a value of its own.
                Failures.nothingValue()
                return null
            }
            1 -> {
                // outcome defaults to suspended, so the first call reports suspended whatever
                // collect returned.
                var outcome: Any? = suspended
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(resumeValue)
                        Failures.nothingValue()
                    }
                    // After resumption the body returns null instead of Unit.
                    outcome = null
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val flow = first as ObservableFlow
                    val tracker = second as PointerVelocityTracker?
                    val floatBox = third as Ref.FloatRef?
                    val intBox = fourth as IntBox?
                    val collector = TrackerCollector(tracker, floatBox, intBox)
                    resumed = true
                    // collect's return value is not checked. outcome is still suspended at this
                    // point.
                    flow.collect(collector, this)
                }
                return outcome
            }
            2 -> {
                // A failed resume value throws before either path runs.
                ResultChecks.throwOnFailure(resumeValue)
                val viewModel: OverviewViewModel
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = first as OverviewViewModel
                } else {
                    val stateHolder: ReadableState = second as StateHolder
                    OverviewDefaults.ITEMS
                    // With no pending link the body neither suspends nor changes state, and result
                    // stays Unit.
                    val link = (stateHolder.value as OverviewState).pendingLink
                    if (link == null) {
                        return result
                    }
                    val opener = third as UrlOpener?
                    viewModel = fourth as OverviewViewModel
                    // The view model is parked in first because locals do not survive the
                    // suspension. The resumed branch reads it back from there.
                    first = viewModel
                    resumed = true
                    // openDefault gets the link, null, this task and 14. Only a suspended return
                    // makes the body wait; otherwise it falls straight through to the update.
                    if (UrlOpener.openDefault(opener, link, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                // Runs once the link has been handled, on both the resumed path and the
                // non-suspending path. The state is replaced by a copyWith of its current value
                // with 255 as the last argument.
                val state = viewModel.state
                state.update(
                    null,
                    OverviewState.copyWith(state.value as OverviewState, null, null, null, null, null, null, null, false, null, 255),
                )
                return result
            }
            3 -> {
                // The view model and the URI list are fixed, while first and second carry the
                // session id and the iterator from one upload to the next.
                val viewModel = third as AttachmentViewModel
                val state = viewModel.state
                ResultChecks.throwOnFailure(resumeValue)
                val uris: Iterator<*>
                val sessionId: String
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    uris = second as Iterator<*>
                    sessionId = first as String
                    // The resume value is the Boolean from uploadUri. false ends the body at once,
                    // skipping the end-of-list update and the progress job cancellation that the
                    // loop performs.
                    if (!(resumeValue as Boolean)) {
                        return result
                    }
                } else {
                    // Reuses the session id already in state if there is one; otherwise it makes a
                    // random UUID string. For example, with sessionId null, a new id is generated
                    // and written into state by the next update.
                    var newId = (state.value as AttachmentUiState).sessionId
                    if (newId == null) {
                        newId = UUID.randomUUID().toString()
                    }
                    sessionId = newId
                    // This update runs only when state had no id, so an existing session keeps its
                    // id.
                    if ((state.value as AttachmentUiState).sessionId == null) {
                        state.update(
                            null,
                            AttachmentUiState.copyWith(
                                state.value as AttachmentUiState, null, false, false, false, 0, null, sessionId, null, null,
                                null, null, null, null, false, null, false, 65471,
                            ),
                        )
                    }
                    // This and the later updates each copy the latest state value, so every update
                    // builds on the result of the previous one.
                    state.update(
                        null,
                        AttachmentUiState.copyWith(
                            state.value as AttachmentUiState, null, false, false, true, 0, null, null, null, null, null,
                            null, null, null, false, null, false, 65527,
                        ),
                    )
                    // Any earlier progress job is cancelled before it is replaced by a new launch.
                    val job = viewModel.progressJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    state.update(
                        null,
                        AttachmentUiState.copyWith(
                            state.value as AttachmentUiState, null, false, false, false, 0, null, null, null, null,
                            null, null, null, null, false, null, false, 65519,
                        ),
                    )
                    // Launches UploadProgressBlock in the view model's scope and keeps the Job, so
                    // that the end of the loop can cancel it and clear the field.
                    viewModel.progressJob = Coroutines.launch(
                        ScopeProvider.scopeOf(viewModel),
                        null,
                        null,
                        UploadProgressBlock(viewModel, null),
                        3,
                    )
                    // The iterator is built only on the first call. After resumption it comes back
                    // from second.
                    uris = (fourth as List<*>).iterator()
                }
                var uploaded: Any? = null
                do {
                    // Once the list is exhausted, one more update runs, the progress job is
                    // cancelled and set to null, and result stays Unit. An empty list takes this
                    // path on the first pass.
                    if (!uris.hasNext()) {
                        state.update(
                            null,
                            AttachmentUiState.copyWith(
                                state.value as AttachmentUiState, null, false, false, false, 0, null, null, null, null,
                                null, null, null, null, false, null, false, 65527,
                            ),
                        )
                        val job = viewModel.progressJob
                        if (job != null) {
                            job.cancel(null)
                        }
                        viewModel.progressJob = null
                        break
                    }
                    val uri = uris.next() as Uri
                    // The session id and the iterator are parked before every upload, because
                    // uploadUri may suspend and the resumed branch reads them back.
                    first = sessionId
                    second = uris
                    resumed = true
                    AttachmentViewModel.CONFIG
                    uploaded = viewModel.uploadUri(sessionId, uri, this)
                    // On suspension the loop breaks with result set to suspended. Resumption
                    // re-enters with the Boolean outcome and continues the same loop.
                    if (uploaded === suspended) {
                        result = suspended
                        break
                    }
                } while (uploaded as Boolean)
                return result
            }
            4 -> {
                // first is the view model. It is captured at creation and never overwritten, so it
                // is still available after resumption.
                val viewModel = first as CommitmentsViewModel
                val state = viewModel.state
                ResultChecks.throwOnFailure(resumeValue)
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The resume value arrives wrapped in an Outcome. Unwrapping it matches what
                    // keep returns directly on the non-suspending path.
                    outcome = (resumeValue as Outcome).value
                } else {
                    val repository = viewModel.repository
                    val userId = second as String
                    // The third captured string is trimmed before saving; the other two are passed
                    // as they are.
                    val text = Strings.trimmed(third as String).toString()
                    val note = fourth as String
                    resumed = true
                    outcome = repository.keep(userId, text, note, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On success the new commitment goes in front of the existing list, or in front of
                // an empty list when state holds none, and the status becomes SAVED.
                if (outcome !is OutcomeFailure) {
                    val commitment = outcome as Commitment
                    val added = Lists.listOfOne(commitment)
                    val existing = (state.value as CommitmentsState).commitments
                    // Example: with existing commitments a and b and a new commitment c, merged is
                    // c, a, b.
                    val merged = ListOps.concat(added, existing ?: NoItems.LIST)
                    state.update(null, CommitmentsState(merged, SaveStatus.SAVED))
                }
                // Checked for every outcome. exceptionOf yields a Throwable only for a failure,
                // which is logged and marks the status FAILED through copyWith with 1 as its last
                // argument.
                val error = Outcome.exceptionOf(outcome)
                if (error != null) {
                    Log.w("Compass.Commitments", "Keep failed", error)
                    state.update(null, CommitmentsState.copyWith(state.value as CommitmentsState, null, SaveStatus.FAILED, 1))
                }
                return result
            }
            5 -> {
                ResultChecks.throwOnFailure(resumeValue)
                val viewModel: SessionViewModel
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = first as SessionViewModel
                } else {
                    // Same flow as kind 2: no pending link means no change, and the state is
                    // updated only after the link has been opened.
                    val link = ((second as StateHolder).value as SessionState).pendingLink
                    if (link == null) {
                        return result
                    }
                    val opener = third as UrlOpener?
                    viewModel = fourth as SessionViewModel
                    first = viewModel
                    resumed = true
                    if (UrlOpener.openDefault(opener, link, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                state.update(
                    null,
                    SessionState.copyWith(
                        state.value as SessionState, null, false, null, null, null, null, false, false, null, null,
                        null, null, 2047,
                    ),
                )
                return result
            }
            6 -> {
                // The resumed branch only checks the resume value, and result stays Unit.
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(resumeValue)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val observed = first as ObservedState
                    val callback = second as Callback?
                    val context = third as ObserverContext?
                    val target = fourth as ObserverTarget?
                    resumed = true
                    DispatcherHolder.MAIN
                    // snapshotFlow reads the observed state through SnapshotReader, and
                    // collectWith hands each value to SnapshotCollector with the callback, context
                    // and target. The body returns suspended while collection is pending.
                    val outcome = FlowBuilders.snapshotFlow(SnapshotReader(observed, 0))
                        .collectWith(SnapshotCollector(observed, callback, context, target, 2), this)
                    if (outcome === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            7 -> {
                // third is a shared Ref holding the latest ChannelEvent. The loop reads its
                // element and replaces it on every pass.
                val eventRef = third as Ref.ObjectRef<Any?>
                val callback = first as Callback
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // second holds the same Ref as third, parked before the receive. The received
                    // event is written into it before the loop continues.
                    val target = second as Ref.ObjectRef<Any?>
                    ResultChecks.throwOnFailure(resumeValue)
                    target.element = resumeValue as ChannelEvent?
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                }
                // Each pass stops on ClosedEvent or CancelledEvent, passes a ValueEvent to the
                // callback, and then receives the next event. Example: value, value, closed gives
                // two callback calls, then a return of Unit.
                while (true) {
                    val current = eventRef.element
                    if (current is ClosedEvent || current is CancelledEvent) {
                        break
                    }
                    val valueEvent: ValueEvent? = if (current is ValueEvent) current else null
                    if (valueEvent != null) {
                        callback.call(valueEvent)
                    }
                    // When the owner has no events channel, next is null and no receive is
                    // attempted.
                    val channel = (fourth as ChannelOwner).events
                    val next: ChannelEvent?
                    if (channel != null) {
                        // The callback and the Ref are parked before the receive, because the
                        // resumed branch reads them from first and second.
                        first = callback
                        second = eventRef
                        resumed = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            result = suspended
                            break
                        }
                        next = received as ChannelEvent?
                    } else {
                        next = null
                    }
                    eventRef.element = next
                }
                return result
            }
            8 -> {
                // third is the state to write, and first is the SyncMode receiver stored by
                // create.
                val state = third as MutableStateHolder
                val mode = first as SyncMode
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(resumeValue)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val ordinal = mode.ordinal
                    // Ordinal 0 collects the FloatSource into the state, ordinal 1 does nothing,
                    // ordinal 2 sets the captured float, and any other ordinal calls
                    // Failures.noWhenBranch and returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                val target = fourth as Float?
                                if (target == FloatSentinels.UNSET) {
                                    state.reject()
                                    throw NullPointerException()
                                }
                                state.set(target)
                            } else {
                                Failures.noWhenBranch()
                                result = null
                            }
                        }
                    } else {
                        val source = second as FloatSource
                        // Only ordinal 0 can suspend, and first is cleared before it does.
                        first = null
                        resumed = true
                        if (source.collectInto(state, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            9 -> {
                ResultChecks.throwOnFailure(resumeValue)
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    // Builds a NavigationEvent from the three captured values and emits it on the
                    // view model's events. The resumed branch has nothing left to do.
                    val events = (first as EventViewModel).events
                    val event = NavigationEvent(second as String?, third as Int?, fourth as Int?)
                    resumed = true
                    if (events.emit(event, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            10 -> {
                // Follows the same shape as kind 4: the view model in first, and the resumed value
                // unwrapped from an Outcome.
                val viewModel = first as JournalViewModel
                val state = viewModel.state
                ResultChecks.throwOnFailure(resumeValue)
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = (resumeValue as Outcome).value
                } else {
                    val repository = viewModel.repository
                    val format = second as String
                    // The start comes from exportStart of the captured JournalUiState, and the end
                    // from fourth, which may be null.
                    val start = (third as JournalUiState).exportStart
                    val end = fourth as Long?
                    resumed = true
                    outcome = repository.export(format, start, end, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On success the ExportFile, which may be null, is stored in state through
                // copyWith with 950271 as the last argument.
                if (outcome !is OutcomeFailure) {
                    val file = outcome as ExportFile?
                    state.update(
                        null,
                        JournalUiState.copyWith(
                            state.value as JournalUiState, null, null, 0, false, null, null, null, null, null, null,
                            null, null, false, null, false, file, false, null, null, 950271,
                        ),
                    )
                }
                val error = Outcome.exceptionOf(outcome)
                if (error != null) {
                    Log.w("Compass.Journal", "Journal export failed", error)
                    val current = state.value as JournalUiState
                    // A cancelled export sets no message. Any other failure uses the exception
                    // message, or "Export failed" when the message is null; for example, an
                    // exception without a message shows "Export failed". The cancelled flag is
                    // passed to copyWith as well.
                    val cancelled = error is ExportCancelledException
                    val message: String?
                    if (cancelled) {
                        message = null
                    } else {
                        val errorMessage = error.message
                        message = errorMessage ?: "Export failed"
                    }
                    state.update(
                        null,
                        JournalUiState.copyWith(
                            current, null, null, 0, false, null, null, null, null, null, null, null, message,
                            false, null, false, null, cancelled, null, null, 948223,
                        ),
                    )
                }
                return result
            }
            11 -> {
                ResultChecks.throwOnFailure(resumeValue)
                val viewModel: LibraryViewModel
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = first as LibraryViewModel
                } else {
                    // Same flow as kind 2, applied to the library state.
                    val link = ((second as StateHolder).value as LibraryState).pendingLink
                    if (link == null) {
                        return result
                    }
                    val opener = third as UrlOpener?
                    viewModel = fourth as LibraryViewModel
                    first = viewModel
                    resumed = true
                    if (UrlOpener.openDefault(opener, link, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                // As in kind 2, this update runs on both the resumed path and the non-suspending
                // path.
                state.update(null, LibraryState.copyWith(state.value as LibraryState, false, null, false, false, null, null, 61))
                return result
            }
            12 -> {
                ResultChecks.throwOnFailure(resumeValue)
                val viewModel: PlanViewModel
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = first as PlanViewModel
                } else {
                    // Same flow as kind 2, applied to the plan state.
                    val link = ((second as StateHolder).value as PlanState).pendingLink
                    if (link == null) {
                        return result
                    }
                    val opener = third as UrlOpener?
                    viewModel = fourth as PlanViewModel
                    first = viewModel
                    resumed = true
                    if (UrlOpener.openDefault(opener, link, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                // As in kind 2, this update runs on both the resumed path and the non-suspending
                // path.
                state.update(null, PlanState.copyWith(state.value as PlanState, false, null, 5))
                return result
            }
            13 -> {
                // Every call reads all four slots, so the Refs supply the current text, range and
                // selectable id.
                val rangeRef = third as Ref.ObjectRef<Any?>
                val textRef = second as Ref.ObjectRef<Any?>
                val idRef = fourth as Ref.LongRef
                val controller = first as SelectionController
                val registry = controller.registry
                val range: TextRangeBox?
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(resumeValue)
                    range = resumeValue as TextRangeBox?
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val resolver = controller.wordResolver
                    // Without a word resolver the range is null, and the body ends with no change
                    // to the selection.
                    if (resolver == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence?
                        val packed = (rangeRef.element as TextRangeBox).packed
                        resumed = true
                        // The resolver is cast to DefaultWordResolver, and resolveWord gets the
                        // text and the current packed range.
                        val resolved = (resolver as DefaultWordResolver).resolveWord(text, packed, this)
                        if (resolved === suspended) {
                            return suspended
                        }
                        range = resolved as TextRangeBox?
                    }
                }
                if (range != null) {
                    val packed = range.packed
                    // Nothing changes when the resolved range equals the range already held in
                    // rangeRef.
                    if (!TextRangeBox.equalsBoxed(packed, rangeRef.element)) {
                        val selectable = registry.selectables.get(idRef.element) as SelectableText?
                        if (selectable != null && selectable.text() === textRef.element) {
                            val layout = selectable.layoutSource.read() as TextLayout?
                            if (layout != null) {
                                // The packed range keeps the start offset in the high 32 bits and the end in the low ones.
                                val start = (packed shr 32).toInt()
                                val startAnchor = SelectionAnchor(LayoutHelpers.resolveDirection(layout, start), start, idRef.element)
                                // Example: packed 0x0000000500000009 gives start 5 and end 9.
                                val end = (packed and 0xffffffffL).toInt()
                                val selectableId = idRef.element
                                // Each anchor takes its direction from the layout at its own
                                // offset, and both anchors carry the same selectable id.
                                val selection = Selection(
                                    startAnchor,
                                    SelectionAnchor(LayoutHelpers.resolveDirection(layout, end), end, selectableId),
                                    false,
                                )
                                LongMaps.EMPTY
                                // A new map holding only this selection replaces the registry's
                                // subselections, so a subselection on any other selectable is
                                // dropped.
                                val subselections = LongKeyMap()
                                subselections.put(selectableId, selection)
                                registry.subselections.element = subselections
                                // The change callback receives the new selection, and dragStart is
                                // cleared after the callback.
                                controller.onSelectionChange.call(selection)
                                controller.dragStart = null
                            }
                        }
                    }
                }
                return result
            }
            14 -> {
                val pointerScope = second as PointerScope
                // first holds the TaskScope receiver stored by create. It is cleared before
                // suspending.
                val scope = first as TaskScope?
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(resumeValue)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val holder = PointerScopeHolder(pointerScope)
                    // GestureLoop combines the scope, a holder for the pointer scope, the gesture
                    // handler and the callback. runGestures drives it on the pointer scope with
                    // this task as the continuation.
                    val loop = GestureLoop(scope, holder, third as GestureHandler?, fourth as Callback?, null)
                    first = null
                    resumed = true
                    if (GestureRunner.runGestures(pointerScope, loop, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            15 -> {
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(resumeValue)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // Every value comes from the captured slots, and nothing is parked, because
                    // the resumed branch needs none of them.
                    val node = first as DraggableNode
                    val dragState = node.dragState
                    val controller = second as DragController
                    val pointerScope = third as PointerScope
                    val listener = fourth as DragListener?
                    val nodeCallback = NodeCallback(node, 11)
                    resumed = true
                    val startHandler = DragStartHandler(dragState, controller, null)
                    // The start and end handlers share the controller. The end handler also
                    // receives the listener and a NodeCallback on the node, and both run inside
                    // one runScoped block on the pointer scope.
                    val endHandler = DragEndHandler(listener, controller, nodeCallback, 12)
                    GestureDefaults.NO_OP
                    val holder = PointerScopeHolder(pointerScope)
                    val outcome = CoroutineHelpers.runScoped(
                        ScopedBlock(pointerScope, startHandler, endHandler, holder, null, 6),
                        this,
                    )
                    if (outcome === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            16 -> {
                // fourth is the shared Ref holding the current DragDelta. The loop replaces its
                // element with each received event and with merged events.
                val deltaRef = fourth as Ref.ObjectRef<Any?>
                val driver = third as DragDriver
                val receiver = first as ScrollReceiver
                var target: Ref.ObjectRef<Any?>
                var received: Any?
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = second as Ref.ObjectRef<Any?>
                    ResultChecks.throwOnFailure(resumeValue)
                    received = resumeValue
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    // The first delta is dispatched before any waiting. Its offset is reversed if
                    // needed, projected onto the axis and dispatched with 1, and the returned
                    // value passes through reverseIfNeeded again and is then discarded.
                    val offset = (deltaRef.element as DragDelta).offset
                    val adjusted = driver.scrollLogic.reverseIfNeeded(offset)
                    val axis = driver.scrollLogic
                    axis.reverseIfNeeded(receiver.dispatch(1, axis.project(adjusted)))
                    // A first delta that is already final ends the body without receiving
                    // anything.
                    if ((deltaRef.element as DragDelta).isFinal) {
                        return result
                    }
                    val events = driver.dragEvents
                    first = receiver
                    second = deltaRef
                    resumed = true
                    // runScoped runs a ChannelBlock over the drag events. Its value, the next
                    // event, is written into deltaRef at the top of the loop.
                    received = CoroutineHelpers.runScoped(ChannelBlock(events, null, 25), this)
                    if (received === suspended) {
                        return suspended
                    }
                    target = deltaRef
                }
                while (true) {
                    // target is deltaRef on both the resumed path and the first path.
                    target.element = received
                    val delta = deltaRef.element as DragDelta
                    val tracker = driver.velocityTracker
                    val axis = driver.scrollLogic
                    // Example: offset 0x3F80000040000000 adds x 1.0 and y 2.0 to the trackers at
                    // this uptime.
                    val uptime = delta.uptime
                    val offset = delta.offset
                    // The packed offset keeps x in the high 32 bits and y in the low ones, both as float bits.
                    (tracker.xAxis as AxisTracker).addPoint(Float.fromBits((offset shr 32).toInt()), uptime)
                    (tracker.yAxis as AxisTracker).addPoint(Float.fromBits((offset and 0xffffffffL).toInt()), uptime)
                    // pollLatest takes one more waiting event if there is one. Its point is also
                    // added to the trackers, and it is merged into the current delta, so two
                    // queued moves become a single dispatch.
                    val pending = DragDriver.pollLatest(driver.dragEvents)
                    if (pending != null) {
                        val pendingTracker = driver.velocityTracker
                        val pendingUptime = pending.uptime
                        val pendingOffset = pending.offset
                        (pendingTracker.xAxis as AxisTracker).addPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingUptime)
                        (pendingTracker.yAxis as AxisTracker).addPoint(
                            Float.fromBits((pendingOffset and 0xffffffffL).toInt()),
                            pendingUptime,
                        )
                        deltaRef.element = (deltaRef.element as DragDelta).merge(pending)
                    }
                    axis.reverseIfNeeded(
                        receiver.dispatch(1, axis.project(axis.reverseIfNeeded((deltaRef.element as DragDelta).offset))),
                    )
                    // Dispatching a final delta ends the body with Unit. Otherwise receiver and
                    // deltaRef are parked and the body waits for the next event.
                    if ((deltaRef.element as DragDelta).isFinal) {
                        return result
                    }
                    val events = driver.dragEvents
                    first = receiver
                    second = deltaRef
                    resumed = true
                    received = CoroutineHelpers.runScoped(ChannelBlock(events, null, 25), this)
                    if (received === suspended) {
                        break
                    }
                    target = deltaRef
                }
                // Reached only through the break taken when the receive suspends.
                result = suspended
                return result
            }
            else -> {
                // first is a Ref to an optional SessionHandle, second is the session, third is the
                // registry, and fourth is the listener removed at the end.
                val listener = fourth as SyncListener?
                val registry = third as ListenerRegistry
                val session = second as SyncSession
                val failure: Throwable?
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed resume value is caught and held, so that the listener removal below
                    // runs before the failure is rethrown.
                    failure = try {
                        ResultChecks.throwOnFailure(resumeValue)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(resumeValue)
                    val handle = (first as Ref.ObjectRef<Any?>).element as SessionHandle?
                    if (handle != null) {
                        // When a handle is present, it gets a new child job of the session's
                        // parent job before the sync starts.
                        handle.childJob = CoroutineHelpers.createChildJob(session.parentJob)
                    }
                    failure = try {
                        resumed = true
                        val body = SyncBody(session, null)
                        // The job of the current coroutine context is passed to SyncRunner, which
                        // runWithContext runs with SyncBody on the session's dispatcher.
                        val job = ContextJobs.jobOf(currentContext())
                        val outcome = Coroutines.runWithContext(session.dispatcher, SyncRunner(session, body, job, null), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The listener is removed whether the sync finished or failed.
                registry.registrations().remove(listener)
                // The held failure is rethrown after the removal, so the caller still sees it.
                if (failure != null) {
                    throw failure
                }
                return result
            }
        }
    }

    /**
     * Leaves first null. Used by kinds 0, 2, 5, 8, 11, 12 and 14, where first is either the
     * receiver set by create or a value parked during the body.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: TaskContinuation?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves first and second null. Used by kinds 3, 7 and 16, which fill second only when they
     * park a value before suspending.
     */
    constructor(
        third: Any?,
        fourth: Any?,
        completion: TaskContinuation?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
    }
}
