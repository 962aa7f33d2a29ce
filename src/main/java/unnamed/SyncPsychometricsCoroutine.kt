/*
 * Runs one of eight suspendable bodies as a hand-driven state machine. A constructor stores that
 * body's inputs in first through fourth. r copies those inputs into a fresh instance of the same
 * kind and places the incoming value in a free slot. c calls r and then runs the new instance once
 * by calling u with Unit. Each call to u continues until the body finishes or returns
 * COROUTINE_SUSPENDED; before suspending it saves its live locals in first, second or third and
 * sets label, so the next u call can rebuild them from the delivered result.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.ui.viewmodel.PsychometricsDataType
import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.work.impl.WorkDatabase_Impl
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive

// Several coroutine bodies share this class: [kind] picks the body, [label] is its resume point
// and first..fourth hold its captured and spilled values.
class SyncPsychometricsCoroutine : el3, k81 {
    /**
     * Zero means a fresh start. Each body accepts a fixed set of nonzero labels and sends any
     * other value to c.l with the resume-before-invoke message, then returns null.
     */
    var label: Byte = 0
    /**
     * Fixed at construction. Values 0 to 6 have their own branch in u and any other value runs the
     * final branch, while r rebuilds any kind above 6 as kind 7.
     */
    val kind: Byte
    var first: Any? = null
    var second: Any? = null
    /**
     * The only slot that cannot change after construction, so every body reads its main captured
     * input from it: the state snapshot, the node, the float, the Context and so on.
     */
    val fourth: Any?
    var third: Any? = null

    /**
     * Kind 0: the state snapshot goes into the fixed fourth slot and toolId goes into third,
     * matching how r rebuilds kind 0 and how u reads it back.
     */
    constructor(
        viewModel: AssessmentsModel?,
        json: String?,
        state: AssessmentsState?,
        toolId: String?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 0
        first = viewModel
        second = json
        fourth = state
        third = toolId
    }

    /**
     * Kind 1 captures only the node; r later puts the receiver into third, where the body reads it
     * as its scope.
     */
    constructor(node: ws0?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        fourth = node
    }

    /**
     * Used for kinds 3 and 5; first and second stay free for r (kind 3 puts its receiver in
     * second) and for values saved across suspensions.
     */
    constructor(o: Any?, o1: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        third = o
        fourth = o1
    }

    /**
     * Used for kinds 4 and 6, which leave first null so r can place the receiver there.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        second = o
        third = o1
        fourth = o2
    }

    /**
     * Used for kinds 2 and 7, which fill all four slots from the caller.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = o
        second = o1
        third = o2
        fourth = o3
    }

    /**
     * Builds a fresh instance through r with the receiver as the value, then runs it once. For
     * kinds 3 and 6 whatever u returns is dropped and COROUTINE_SUSPENDED is reported instead;
     * every other kind passes u's return value straight through.
     */
    override fun c(receiver: Any?, completionArg: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        return when (kind.toInt()) {
            3 -> {
                val scope = receiver as ni0?
                (r(completionArg as Continuation<Any?>?, scope) as SyncPsychometricsCoroutine).u(unit)
                suspended
            }
            6 -> {
                val collector = receiver as u11?
                (r(completionArg as Continuation<Any?>?, collector) as SyncPsychometricsCoroutine).u(unit)
                suspended
            }
            else -> {
                val scope = receiver as ni0?
                (r(completionArg as Continuation<Any?>?, scope) as SyncPsychometricsCoroutine).u(unit)
            }
        }
    }

    /**
     * The value lands where each body reads it: third for kind 1, second for kind 3, first for
     * kinds 4 and 6. Kinds 0, 2, 5 and 7 ignore it. The new instance starts with label 0, so its
     * first u call takes the fresh-start path.
     */
    override fun r(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val captured = fourth
        return when (kind.toInt()) {
            0 -> SyncPsychometricsCoroutine(
                first as AssessmentsModel?,
                second as String?,
                captured as AssessmentsState?,
                third as String?,
                completion
            )
            1 -> {
                val created = SyncPsychometricsCoroutine(captured as ws0?, completion)
                created.third = value
                created
            }
            2 -> SyncPsychometricsCoroutine(first as ci3?, second as t11?, third as gi3?, captured as Float?, completion, 2)
            3 -> {
                val created = SyncPsychometricsCoroutine(third as yb2?, captured as fi1?, completion, 3)
                created.second = value
                created
            }
            4 -> {
                val created = SyncPsychometricsCoroutine(second as h73?, third as tc2?, captured as nx3?, completion, 4)
                created.first = value
                created
            }
            5 -> SyncPsychometricsCoroutine(third as gr2?, captured as k81?, completion, 5)
            6 -> {
                val created = SyncPsychometricsCoroutine(second as my3?, third as IntArray?, captured as Array<String>?, completion, 6)
                created.first = value
                created
            }
            else -> SyncPsychometricsCoroutine(first as u02?, second as va4?, third as ia4?, captured as Context?, completion, 7)
        }
    }

    /**
     * Each branch checks label, restores its locals from the slots, and runs until it returns a
     * result or COROUTINE_SUSPENDED. A failure delivered in result is checked through
     * ResultChecks.throwOnFailure before any restored value is used.
     */
    override fun u(result: Any?): Any? {
        val unit: Any? = Unit
        val captured = fourth
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Mode and the subject ids come from the snapshot captured at construction, not
                // from the flow's current value, so state changes after launch do not change which
                // subject is saved.
                val snapshot = captured as AssessmentsState
                val mode = snapshot.mode
                val viewModel = first as AssessmentsModel
                val localeManager: LocaleManager = viewModel.localeManager
                val stateFlow = viewModel.state
                ResultChecks.throwOnFailure(result)
                val step = label.toInt()
                val outcome: Any?
                if (step == 0) {
                    // SYNCING is published before parsing, so a parse failure moves the status
                    // from SYNCING straight to ERROR.
                    stateFlow.i(null, (stateFlow.value as AssessmentsState).copy(syncStatus = SyncStatus.SYNCING))
                    val map = try {
                        // Any exception thrown while parsing the JSON, or while casting the result
                        // to a string-keyed map, is handled by the catch below.
                        val type: Type = PsychometricsDataType().type
                        val parsed = fb1(
                            hy0.i,
                            fb1.h,
                            Collections.EMPTY_MAP,
                            fb1.g,
                            Collections.EMPTY_LIST,
                            fb1.i,
                            fb1.j,
                            Collections.EMPTY_LIST
                        ).b(second as String?, TypeToken.get(type))
                        parsed as Map<String, Any?>
                    } catch (e: Exception) {
                        // A parse failure sets ERROR with the invalidData message and returns Unit
                        // before any repository call, so nothing is saved.
                        Log.w("Acme.Assessments", "Failed to parse assessment JSON", e)
                        stateFlow.i(
                            null,
                            (stateFlow.value as AssessmentsState).copy(
                                syncStatus = SyncStatus.ERROR,
                                message = localeManager.t("assessments.invalidData")
                            )
                        )
                        return unit
                    }
                    // Contact mode files the result under contactUserId; every other mode uses the
                    // user's own userId.
                    val subjectId = if (mode == AssessmentOwner.CONTACT) snapshot.contactUserId else snapshot.userId
                    val toolId = third as String?
                    val nested = map["data"] as? Map<String, Any?>
                    // With {"tool_id":"a","data":{"x":1}} the record data is {"x":1}. Without a
                    // map under "data", the whole top-level map is used, tool_id and date keys
                    // included.
                    val data = nested ?: map
                    // JSON values win over fallbacks. tool_id replaces the toolId argument, a
                    // missing date becomes today in yyyy-MM-dd form, and schema_version 2.0
                    // becomes 2, or null when absent or not a number.
                    val record = ResultRecord(
                        map["tool_id"] as? String ?: toolId,
                        subjectId,
                        map["date"] as? String ?: LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE),
                        data,
                        (map["schema_version"] as? Number)?.toInt()
                    )
                    val repository = viewModel.repository
                    if (mode == AssessmentOwner.CONTACT) {
                        // Contact mode requires a contactId; a null here throws before label is
                        // set, so no save is attempted.
                        val contactId = snapshot.contactId!!
                        // Labels 1 and 2 only record which save was in flight; both resume through
                        // the same branch below.
                        label = 1
                        outcome = repository.saveContact(contactId, record, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        label = 2
                        outcome = repository.saveOwnResult(record, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Labels 1 and 2 both resume here; the outcome is read from field g of the
                    // delivered n03 result.
                    if (step != 1 && step != 2) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = (result as n03).g
                }
                // Any outcome that is not an m03 publishes SUCCESS and clears the message.
                if (outcome !is m03) {
                    stateFlow.i(
                        null,
                        (stateFlow.value as AssessmentsState).copy(syncStatus = SyncStatus.SUCCESS, message = null)
                    )
                }
                // When n03.a yields an error, the warning is logged and ERROR with the syncFailed
                // message replaces whatever status was written above.
                val error = n03.a(outcome)
                if (error != null) {
                    Log.w("Acme.Assessments", "Failed to sync psychometrics", error)
                    stateFlow.i(
                        null,
                        (stateFlow.value as AssessmentsState).copy(
                            syncStatus = SyncStatus.ERROR,
                            message = localeManager.t("assessments.syncFailed")
                        )
                    )
                }
                return unit
            }
            1 -> {
                // Reads events from node.A in a loop while the scope is active. An hs0 event goes
                // to q1 and then h1; the holder's element then goes to r1 when it is an is0, or to
                // p1 when it is an fs0. A CancellationException on those steps is routed to p1
                // rather than ending the loop.
                val node = captured as ws0
                val scope = third as ni0?
                var dragHolder: Ref.ObjectRef<Any?>? = null
                var eventRef: Ref.ObjectRef<Any?>? = null
                var eventHolder: Ref.ObjectRef<Any?>? = null
                var pending: Any? = null
                var state: Int
                // Maps the resume label to a loop state. Label 1 continues with the received
                // event, labels 2 and 3 continue after q1 and h1, and labels 4, 5 and 6 return to
                // the top of the loop.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        state = 0
                    }
                    1 -> {
                        eventRef = second as Ref.ObjectRef<Any?>?
                        eventHolder = first as Ref.ObjectRef<Any?>?
                        ResultChecks.throwOnFailure(result)
                        pending = result
                        state = 1
                    }
                    2 -> {
                        dragHolder = first as Ref.ObjectRef<Any?>?
                        ResultChecks.throwOnFailure(result)
                        state = 2
                    }
                    3 -> {
                        dragHolder = first as Ref.ObjectRef<Any?>?
                        state = try {
                            ResultChecks.throwOnFailure(result)
                            3
                        } catch (cancelled: CancellationException) {
                            4
                        }
                    }
                    // Labels 4 and 5 follow r1 and p1 and restart the loop; a cancellation
                    // delivered here also goes to state 4.
                    4, 5 -> {
                        state = try {
                            ResultChecks.throwOnFailure(result)
                            0
                        } catch (cancelled: CancellationException) {
                            4
                        }
                    }
                    6 -> {
                        ResultChecks.throwOnFailure(result)
                        state = 0
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                loop@ while (true) {
                    val event: js0?
                    when (state) {
                        0 -> {
                            // The loop ends normally only when isActive fails for the scope; every
                            // other exit is a suspension.
                            if (!scope!!.isActive) {
                                return unit
                            }
                            // Each pass gets a fresh ref, so an event from an earlier pass never
                            // leaks into the next one.
                            eventRef = Ref.ObjectRef<Any?>()
                            val channel = node.A
                            // With no channel, the pass records a null event. Since null is not an
                            // hs0, control returns to the isActive check without suspending.
                            if (channel != null) {
                                // Scope and both refs are stored before the receive, because a
                                // suspension here resumes at label 1 with only these slots to
                                // restore from.
                                third = scope
                                first = eventRef
                                second = eventRef
                                label = 1
                                pending = channel.n(this)
                                if (pending === suspended) {
                                    break@loop
                                }
                                eventHolder = eventRef
                                state = 1
                                continue@loop
                            }
                            eventHolder = eventRef
                            event = null
                        }
                        1 -> event = pending as js0?
                        2 -> {
                            try {
                                // The handler is built around dragHolder; after h1 completes,
                                // state 3 reads dragHolder.element to choose between r1 and p1.
                                val handler = ff(dragHolder, node, null, 7)
                                third = scope
                                first = dragHolder
                                label = 3
                                if (node.h1(handler, this) === suspended) {
                                    break@loop
                                }
                                state = 3
                            } catch (cancelled: CancellationException) {
                                state = 4
                            }
                            continue@loop
                        }
                        3 -> {
                            try {
                                val current = dragHolder!!.element
                                // An is0 element goes to r1 and an fs0 element goes to p1. Any
                                // other element skips both and goes straight back to the isActive
                                // check.
                                if (current is is0) {
                                    third = scope
                                    first = null
                                    label = 4
                                    if (node.r1(current, this) === suspended) {
                                        break@loop
                                    }
                                    state = 0
                                    continue@loop
                                }
                                if (current is fs0) {
                                    third = scope
                                    first = null
                                    label = 5
                                    if (node.p1(this) === suspended) {
                                        break@loop
                                    }
                                    state = 0
                                    continue@loop
                                }
                                state = 0
                            } catch (cancelled: CancellationException) {
                                state = 4
                            }
                            continue@loop
                        }
                        else -> {
                            // State 4 is reached only from a caught CancellationException. Slots
                            // are cleared so nothing stale is kept, p1 runs, and the loop goes on
                            // at state 0 instead of ending.
                            third = scope
                            first = null
                            second = null
                            label = 6
                            if (node.p1(this) === suspended) {
                                break@loop
                            }
                            state = 0
                            continue@loop
                        }
                    }
                    // eventRef and eventHolder point to the same ref here, so the element read
                    // back is the event just stored.
                    eventRef!!.element = event
                    val current = eventHolder!!.element
                    if (current !is hs0) {
                        state = 0
                        continue@loop
                    }
                    third = scope
                    first = eventHolder
                    second = null
                    label = 2
                    if (node.q1(current, this) === suspended) {
                        break@loop
                    }
                    // The hs0 holder becomes the drag holder that state 2 passes into the handler.
                    dragHolder = eventHolder
                    state = 2
                }
                // Reached only through break@loop, which every suspending call takes when it
                // returns COROUTINE_SUSPENDED.
                return suspended
            }
            // Chooses how upstream reaches target from the ci3 value in first. zc3.a collects
            // directly, zc3.b first waits on target.g() with the o21 predicate, and any other
            // value drives collection through a flow built from that subscription count.
            2 -> {
                val upstream = second as t11
                val target = third as gi3
                val step = label.toInt()
                // Labels 1, 3 and 4 follow a final call and only rethrow a failure or return Unit;
                // label 2 falls through to the upstream.a call below.
                if (step != 0) {
                    if (step == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            c.l("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val started = first as ci3?
                    if (started === zc3.a) {
                        label = 1
                        if (upstream.a(target, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // label is set to 4 before ld.q so that a resume lands on the branch that just
                    // returns Unit; the captured float is passed into the collector built by ff.
                    if (started !== zc3.b) {
                        val subscriptionCount = target.g()
                        val commands = bi3(started, null)
                        val flow = u20(commands, subscriptionCount, EmptyCoroutineContext, -2, xy.SUSPEND)
                        val distinct = fx2(2, null, 1)
                        val sharing = hv2.p(hv2.p(a21(flow, distinct, 3)))
                        val collector = ff(upstream, target, captured as Float?, null, 8)
                        label = 4
                        if (ld.q(sharing, collector, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // With zc3.b, label 2 suspends in tl1.I until the o21 predicate accepts a
                    // subscription count, and only then does upstream.a run under label 3.
                    val subscriptionCount = target.g()
                    val firstSubscriber = o21(2, null)
                    label = 2
                    if (tl1.I(subscriptionCount, firstSubscriber, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.a(target, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Loops without end: state 0 runs the frame built by m9 through rh1.z(e()), and state
            // 1 either waits in tl1.I or goes straight back to state 0. The body leaves only by
            // suspending, or by returning null after xk2.c() when e().r(x91.l) is non-null.
            3 -> {
                var scope = second as ni0?
                val step = label.toInt()
                var velocityRef: Ref.FloatRef? = null
                var activeScope: ni0? = null
                var frameRef: Ref.FloatRef? = null
                var state: Int
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            c.l("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        velocityRef = first as Ref.FloatRef?
                        ResultChecks.throwOnFailure(result)
                        activeScope = scope
                        state = 2
                    } else {
                        frameRef = first as Ref.FloatRef?
                        ResultChecks.throwOnFailure(result)
                        activeScope = scope
                        state = 1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The ref starts at 1.0f. The same FloatRef is handed to m9 and later tested
                    // for 0.0f, so only a write through that ref can send state 1 into the tl1.I
                    // wait.
                    val initial = Ref.FloatRef()
                    initial.element = 1.0f
                    velocityRef = initial
                    state = 0
                }
                while (true) {
                    when (state) {
                        0 -> {
                            val owner = third as yb2?
                            val target = captured as fi1?
                            val frame = m9(owner, target, velocityRef, scope, 3)
                            frameRef = velocityRef
                            activeScope = scope
                            // activeScope and the ref are stored before suspending, since label 1
                            // restores them from second and first.
                            second = activeScope
                            first = frameRef
                            label = 1
                            if (e().r(x91.l) == null) {
                                if (rh1.z(e()).a(this, frame) !== suspended) {
                                    state = 1
                                    continue
                                }
                                return suspended
                            }
                            xk2.c()
                            return null
                        }
                        1 -> {
                            // Only an exact 0.0f triggers the wait; any other value goes straight
                            // back to state 0 for another frame.
                            if (frameRef!!.element == 0.0f) {
                                val cancelled = hj1.K(q4(activeScope, 24))
                                val predicate = ei1(2, null)
                                second = activeScope
                                first = frameRef
                                label = 2
                                if (tl1.I(cancelled, predicate, this) !== suspended) {
                                    velocityRef = frameRef
                                    state = 2
                                    continue
                                }
                                return suspended
                            }
                            scope = activeScope
                            velocityRef = frameRef
                            state = 0
                        }
                        else -> {
                            scope = activeScope
                            state = 0
                        }
                    }
                }
            }
            // Moves the h73 toward target. When ul1.h finds the current value and target unequal,
            // G is called; otherwise a timed run through qg1.c is started with a duration scaled
            // by progress.
            4 -> {
                val target = third as tc2?
                val animatable = second as h73
                var outcome: Any? = unit
                val step = label.toInt()
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as ni0?
                    val targetState = animatable.c_2
                    val progress = animatable.i
                    if (!ul1.h(targetState.value, target)) {
                        label = 1
                        if (animatable.G(target, this) !== suspended) {
                            return outcome
                        }
                    } else {
                        // Duration is held in nanoseconds.
                        val durationMillis = ((captured as nx3).l.value as Number).toLong() / 1000000L
                        // With l.value = 300000000 ns the duration is 300 ms; if progress.h()
                        // returns 0.5, the spec gets (0.5 * 300).toInt() = 150.
                        val start = progress.h()
                        val spec = q52.R((progress.h() * durationMillis).toInt(), 6, null)
                        val onFrame = b2(scope, animatable, target, 13)
                        label = 2
                        if (qg1.c(start, 0.0f, 0.0f, spec, onFrame, this) !== suspended) {
                            return outcome
                        }
                    }
                    // Reached only when G or qg1.c returned COROUTINE_SUSPENDED.
                    outcome = suspended
                }
                return outcome
            }
            // Holds owner.e while finding a classifier: the cached owner.f is reused unless it is
            // null or destroyed, and otherwise one is built through rq with a 300 ms limit. The
            // lock is released before k91 classifies with a 200 ms limit, and that result is
            // returned as the body's result.
            5 -> {
                val step = label.toInt()
                val milliseconds = ju0.MILLISECONDS
                val owner: gr2?
                val mutex: oc2
                var loaded: Any? = null
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        owner = third as gr2
                        mutex = owner.e
                        // Mutex and owner are saved first, because a suspension in mutex.d resumes
                        // at label 1 and restores them from first and second.
                        first = mutex
                        second = owner
                        label = 1
                        if (mutex.d(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        owner = second as gr2?
                        mutex = first as oc2
                        ResultChecks.throwOnFailure(result)
                    }
                    // Label 2 resumes after creation with the lock still held, so a failure
                    // delivered in result releases it before rethrowing.
                    2 -> {
                        owner = null
                        mutex = first as oc2
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (t: Throwable) {
                            mutex.f(null)
                            throw t
                        }
                        loaded = result
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        // Label 3 resumes after classification and returns the delivered result
                        // unchanged.
                        return result
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The lock is released on every path once a classifier is known or creating it fails.
                val classifier = try {
                    if (step != 2) {
                        val cached = owner!!.f
                        if (cached != null && !cached.isDestroyed()) {
                            cached
                        } else {
                            // Creation gets 300 ms here; the classification step below gets 200
                            // ms.
                            val timeout = to0.T(300L, milliseconds)
                            val create = rq(owner, null, 6)
                            first = mutex
                            second = null
                            // label 2 is set with only the mutex kept, because resuming from label
                            // 2 needs nothing else: it rethrows or takes the created classifier
                            // from result.
                            label = 2
                            val created = ri1.F(ix.Y(timeout), create, this)
                            if (created === suspended) {
                                return suspended
                            }
                            created as TextClassifier?
                        }
                    } else {
                        loaded as TextClassifier?
                    }
                } catch (t: Throwable) {
                    mutex.f(null)
                    throw t
                }
                // Unlocking before classifying means other callers can take the lock while this
                // classification is still running.
                mutex.f(null)
                val timeout = to0.T(200L, milliseconds)
                val classify = k91(classifier, captured as k81?, null, 8)
                first = null
                second = null
                label = 3
                return ri1.F(ix.Y(timeout), classify, this)
            }
            // Counts observers per table, syncs through ey3 when a table gains its first observer,
            // then registers a t20 collector with tracker.i and stays suspended at label 3. Any
            // throwable from the sync call or the registration, or delivered on the label-3
            // resume, runs the decrement block, so each count taken is returned once.
            6 -> {
                val tableIds = third as IntArray
                val tracker = second as my3
                val step = label.toInt()
                var collector: u11? = null
                var connection: Any? = null
                var refresh = false
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collector = first as u11?
                        // Count observers per table; a table seen for the first time needs a sync.
                        val counter = tracker.h
                        val lock = counter.b as ReentrantLock
                        lock.lock()
                        var changed = false
                        try {
                            for (tableId in tableIds) {
                                val counts = counter.c_2 as LongArray
                                // With tableIds [2, 5], counts[2] = 0 and counts[5] = 3, both
                                // counts rise to 1 and 4, and the flag is set because table 2 had
                                // no observer before.
                                if (counts[tableId]++ == 0L) {
                                    counter.a = true
                                    changed = true
                                }
                            }
                        } finally {
                            lock.unlock()
                        }
                        if (changed) {
                            val database: WorkDatabase_Impl = tracker.a
                            first = collector
                            label = 1
                            // When no count rose from zero, connection stays null and refresh
                            // stays false, so ey3 is skipped.
                            connection = q52.y(database, this)
                            if (connection === suspended) {
                                return suspended
                            }
                            refresh = true
                        }
                    }
                    1 -> {
                        collector = first as u11?
                        ResultChecks.throwOnFailure(result)
                        connection = result
                        refresh = true
                    }
                    2 -> {
                        collector = first as u11?
                        ResultChecks.throwOnFailure(result)
                    }
                    // Label 3 restores nothing here; the try below handles the delivered result.
                    3 -> {
                    }
                    else -> {
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (refresh) {
                    val sync = ey3(tracker, null, 0)
                    first = collector
                    label = 2
                    if (ix.a0(connection as ei0?, sync, this) === suspended) {
                        return suspended
                    }
                }
                val failure = try {
                    // Resuming at label 3 always ends in a throw, either the failure carried by result
                    // or sa0, so the counts are always released on that path.
                    if (step == 3) {
                        ResultChecks.throwOnFailure(result)
                        throw sa0()
                    }
                    val ref = Ref.ObjectRef<Any?>()
                    val observers = tracker.i
                    val collecting = t20(ref, collector, captured as Array<String>?, tableIds)
                    first = null
                    label = 3
                    // The value returned by observers.o is not inspected; the body reports
                    // suspension at label 3 either way.
                    observers.o(collecting, this)
                    return suspended
                } catch (t: Throwable) {
                    t
                }
                // Undo the observer counts taken above before rethrowing.
                val counter = tracker.h
                val lock = counter.b as ReentrantLock
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        val counts = counter.c_2 as LongArray
                        // Only a count falling from 1 to 0 sets the flag; for example, 4 becomes 3
                        // with no flag.
                        if (counts[tableId]-- == 1L) {
                            counter.a = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // Counts are released only on this throw path, so they stay raised for as long as
                // the body sits suspended at label 3.
                throw failure
            }
            else -> {
                // Gets foreground info for the worker by awaiting worker.a() through nb4.a. A null
                // result sends a message naming workSpec.c to c.l and returns null. A non-null
                // result is passed through tp on the updater's executor, and the body waits for
                // the resulting future.
                val workSpec = second as va4
                val worker = first as u02
                val step = label.toInt()
                val foreground: Any?
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            ResultChecks.throwOnFailure(result)
                            return result
                        }
                        c.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    foreground = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val infoFuture = worker.a()
                    label = 1
                    foreground = nb4.a(infoFuture, worker, this)
                    if (foreground === suspended) {
                        return suspended
                    }
                }
                val foregroundInfo = foreground as x51?
                if (foregroundInfo == null) {
                    // The message is built from fixed text around workSpec.c, and the body ends
                    // with null rather than continuing to the update.
                    c.l(b12.p("Worker was marked important (", workSpec.c, ") but did not provide ForegroundInfo"))
                    return null
                }
                j22.g()
                val updater = third as ia4
                val context = captured as Context?
                val id: UUID = worker.b.a
                val executor = updater.a.g as ua3
                val task = tp(updater, id, foregroundInfo, context, 8)
                val future = na4.K(o02(executor, task, 0))
                val inner = future.h
                // label 2 is set before the isDone check, so a later resume returns the delivered
                // result or rethrows its failure.
                label = 2
                try {
                    if (inner.isDone()) {
                        return u0.f(future)
                    }
                } catch (e: ExecutionException) {
                    // A finished future's failure is unwrapped to its cause; a missing cause is
                    // replaced by a new ur1 before throwing.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    val missingCause = ur1()
                    ul1.Y(missingCause, ul1::class.java.name)
                    throw missingCause
                }
                // Not done yet: suspend until the future completes.
                val continuation = l10(1, rh1.D(this))
                inner.a(m3(13, future, continuation, false), yp0.INSTANCE)
                continuation.y(q02(future))
                return continuation.t()
            }
        }
    }
}
