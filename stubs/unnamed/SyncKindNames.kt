// Stand-in: the library names that SyncPsychometricsCoroutine's kinds 1-7 read: Compose foundation's drag
// loop (1), kotlinx.coroutines' launchSharing with WhileSubscribed inlined (2), Compose animation's
// infinite-transition frame loop (3) and animated target (4), the TextClassifier helper (5), Room's
// invalidation tracker (6) and WorkManager's setForeground (7). The app constructs only kind 0 (the
// assessment sync); these keep only the members the library kinds use, handing on to kotlinx.coroutines
// where it does the work. The merged lambdas they build (ff, bi3, fx2, o21, m9, q4, ei1, b2, rq, k91,
// ey3, t20, tp, o02, m3, q02) are only built here, so they keep their arguments and nothing more.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.work.impl.WorkDatabase_Impl
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.EmptyCoroutineContext

/** A merged lambda that these kinds only build: its arguments, kept. */
open class BuiltLambda(vararg args: Any?) {
    @JvmField val args: Array<out Any?> = args
}

/** The coroutine's context, under its minified getter name. */
fun el3.e(): CoroutineContext = context

// Kind 1: the drag node's loop.

/** DragEvent; DragStarted (hs0) and DragCancelled (fs0); DragStopped carries a velocity (is0). */
interface js0
class hs0 : js0
class fs0 : js0

/** The drag node: A its event channel; q1 on a start, h1 runs the drag, r1 on a stop, p1 on a cancel. */
abstract class ws0 {
    @JvmField var A: Channel<Any?>? = null
    abstract fun q1(event: hs0, continuation: Continuation<Any?>): Any?
    abstract fun h1(handler: Any?, continuation: Continuation<Any?>): Any?
    abstract fun r1(event: is0, continuation: Continuation<Any?>): Any?
    abstract fun p1(continuation: Continuation<Any?>): Any?
}

/** Channel.receive() with an explicit continuation. */
fun Channel<Any?>.n(continuation: Continuation<*>): Any? = suspendCall(continuation) { receive() }

/** Kind 7: the drag body; kind 8: the sharing command handler. */
class ff : BuiltLambda {
    constructor(a: Any?, b: Any?, c: Any?, kind: Int) : super(a, b, c, kind)
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) : super(a, b, c, d, kind)
}

// Kind 2: launchSharing.

typealias ci3 = SharingStarted

/** SharingStarted.Eagerly (a) and Lazily (b). */
object zc3 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
    @JvmField val b: SharingStarted = SharingStarted.Lazily
}

/** Flow.collect(collector) with an explicit continuation. */
fun Flow<Any?>.a(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    suspendCall(continuation) { collect(collector) }

/** MutableSharedFlow.subscriptionCount. */
fun MutableSharedFlow<Any?>.g(): StateFlow<Int> = subscriptionCount

/** WhileSubscribed's command transform (bi3), its dropWhile predicate (fx2), the Lazily wait's predicate (o21). */
class bi3(started: Any?, completion: Any?) : BuiltLambda(started, completion)
class fx2(kind: Int, completion: Any?, arity: Int) : BuiltLambda(kind, completion, arity)
class o21(kind: Int, completion: Any?) : BuiltLambda(kind, completion)

/** flow.dropWhile(predicate). */
class a21(flow: Flow<Any?>, predicate: Any?, kind: Int) :
    Flow<Any?> by flow.dropWhile(predicate as suspend (Any?) -> Boolean)

/** flow.distinctUntilChanged(). */
fun hv2.p(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

/** flow.collectLatest(action) with an explicit continuation. */
fun ld.q(flow: Flow<Any?>, action: Any?, continuation: Continuation<*>): Any? =
    suspendCall(continuation) { flow.collectLatest(action as suspend (Any?) -> Unit) }

// Kind 3: the infinite transition's frame loop.

/** The transition being run. */
interface fi1

/** The frame body (m9) and the snapshot block (q4) and predicate (ei1) of the wait. */
class q4(scope: Any?, kind: Int) : BuiltLambda(scope, kind)
class ei1(kind: Int, completion: Any?) : BuiltLambda(kind, completion)

/** CoroutineContext.get(key). */
fun CoroutineContext.r(key: CoroutineContext.Key<CoroutineContext.Element>): CoroutineContext.Element? = get(key)

/** MotionDurationScale's key (l). */
object x91 {
    /**
     * A fresh key object rather than MotionDurationScale.Key, so get with it finds only an element
     * keyed by this same object: a MotionDurationScale in the context gives null here, whereas
     * Compose's key returns that element.
     */
    @JvmField val l: CoroutineContext.Key<CoroutineContext.Element> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

/** withFrameNanos(onFrame): the plain runtime has no frame clock, so no frame comes. */
fun FrameCallbacks.a(continuation: Continuation<*>, onFrame: Any?): Any? = suspendCall(continuation) { awaitCancellation() }

/** snapshotFlow(block). */
object hj1 {
    @JvmStatic fun K(block: Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(block as () -> Any?)
}

// Kind 4: the animated target.

/** The target value (a back-stack entry for MultiStepLambda's kind 5: h its destination's id). */
abstract class tc2 { @JvmField var h: Any? = null }

/** The animated value: c_2 its target state, i its progress (h reads it), G animates to a new target. */
abstract class h73 {
    abstract val c_2: State<Any?>
    abstract val i: Progress
    abstract fun G(target: tc2?, continuation: Continuation<Any?>): Any?

    fun interface Progress {
        fun h(): Float
    }
}

/** The transition's spec: l its duration in nanoseconds. */
abstract class nx3 {
    abstract val l: State<Any?>
}

/** tween(durationMillis) (the other arguments defaulted). */
fun q52.R(durationMillis: Int, defaults: Int, easing: Any?): Any = tween<Float>(durationMillis)

/** The per-frame update. */
class b2(scope: Any?, animatable: Any?, target: Any?, kind: Int) : BuiltLambda(scope, animatable, target, kind)

/** animate(initial, target, initialVelocity, spec, block): the stand-in's animations jump to their end. */
object qg1 {
    // Compose's animate calls block on every frame with the values between initial and target and
    // suspends until the animation ends; this hands block target and the given velocity once,
    // through FunctionCalls.call, and returns at once, ignoring initial, spec and the
    // continuation.
    @JvmStatic fun c(initial: Float, target: Float, velocity: Float, spec: Any?, block: Any?, continuation: Continuation<*>): Any? =
        FunctionCalls.call(block, target, velocity)
}

// Kind 5: the TextClassifier helper.

typealias ju0 = DurationUnit

/** Its owner: e the lock, f the cached classifier. */
abstract class gr2 {
    abstract val e: oc2
    abstract var f: TextClassifier?
}

/** A Duration of value in unit. */
fun to0.T(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

/** withTimeout(timeMillis, block) with an explicit continuation. */
fun ri1.F(timeMillis: Long, block: Any?, continuation: Continuation<*>): Any? =
    suspendCall(continuation) { withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?) }

/** Creating the classifier (rq) and classifying (k91). */
class rq(owner: Any?, completion: Any?, kind: Int) : BuiltLambda(owner, completion, kind)
/**
 * k91: the TextClassifier kind is only built; kind 17 (MultiStepLambda's reminders switch turned off) shows
 * reminders.permissionDenied on the snackbar host (first) in the locale (second).
 */
class k91(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) :
    BuiltLambda(first, second, completion, kind), Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        if (kind != 17) kotlin.Unit
        else suspendCall(continuation) { permissionDenied(first as te3, second as ai.synelor.app.data.locale.LocaleManager) }
}

// Kind 6: Room's invalidation tracker.

/** The tracker: a its database, h the observed-table counts, i where observers wait for invalidations. */
abstract class my3 {
    abstract val a: WorkDatabase_Impl
    abstract val h: ObservedTables
    abstract val i: Observers

    /** a: a sync is needed; b its lock; c_2 the observer count of each table. */
    class ObservedTables(tables: Int) {
        @JvmField var a = false
        @JvmField val b: Any = ReentrantLock()
        @JvmField val c_2: Any = LongArray(tables)
    }

    fun interface Observers {
        fun o(collector: Any?, continuation: Continuation<*>): Any?
    }
}

/** The database's connection context: the WorkManager stand-in keeps no database. */
fun q52.y(database: WorkDatabase_Impl, continuation: Continuation<*>): Any? = EmptyCoroutineContext

/** The sync (ey3) and the observer (t20). */
class ey3(tracker: Any?, completion: Any?, kind: Int) : BuiltLambda(tracker, completion, kind)
class t20(ref: Any?, collector: Any?, names: Any?, tableIds: Any?) : BuiltLambda(ref, collector, names, tableIds)

/** KotlinNothingValueException. */
class sa0 : RuntimeException()

// Kind 7: WorkManager's setForeground.

/** The worker: a getForegroundInfoAsync, b its parameters (a the work's id). */
abstract class u02 {
    abstract fun a(): Any?
    abstract val b: Parameters

    class Parameters(@JvmField val a: UUID)
}

/** ForegroundInfo. */
class x51

/** The foreground updater: a its task executor (g the serial executor). */
abstract class ia4 {
    abstract val a: TaskExecutor

    class TaskExecutor(@JvmField val g: Any?)
}

/** SerialExecutor. */
abstract class ua3 : Executor

/** future.await(worker) with an explicit continuation. */
object nb4 {
    /**
     * The library's await adds a listener, suspends, and cancels the future when the coroutine is
     * cancelled; this ends in the blocking Future.get and never reads worker.
     */
    @JvmStatic fun a(future: Any?, worker: Any?, continuation: Continuation<*>): Any? =
        suspendCall(continuation) { (future as java.util.concurrent.Future<*>).get() }
}

/** string concatenation (start, value, end). */
fun b12.p(start: String, value: Any?, end: String): String = start + value + end

/** The update task (tp) and the executor's task (o02). */
class o02(executor: Any?, task: Any?, kind: Int) : BuiltLambda(executor, task, kind)

/** The future of a task (h: the inner future), as na4.K makes it. */
class ResolvableFuture(@JvmField val h: Inner) {
    interface Inner {
        fun isDone(): Boolean
        fun a(listener: Runnable, executor: Executor)
    }
}

/** CallbackToFutureAdapter.getFuture(resolver): no WorkManager runs here, so the future never completes. */
fun na4.K(resolver: Any?): ResolvableFuture = ResolvableFuture(object : ResolvableFuture.Inner {
    // The resolver is never called and listeners are dropped, so isDone stays false;
    // CallbackToFutureAdapter.getFuture hands the resolver a completer at once and runs the
    // listeners when it is set.
    override fun isDone() = false
    override fun a(listener: Runnable, executor: Executor) {}
})

/** getUninterruptibly(future). */
object u0 {
    // Always null, at once; getUninterruptibly blocks until the future is done, then returns its
    // value or throws its failure.
    @JvmStatic fun f(future: ResolvableFuture): Any? = null
}

/** NullPointerException. */
class ur1 : NullPointerException()

/** intercepted(continuation). */
fun rh1.D(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

/** The resume on completion (m3) and the cancel on cancellation (q02). */
class m3(kind: Int, future: Any?, continuation: Any?, flag: Boolean) : BuiltLambda(kind, future, continuation, flag), Runnable {
    /**
     * Empty, so the continuation is never resumed, where the library's task resumes it with the
     * future's result or failure.
     */
    override fun run() {}
}
class q02(future: Any?) : BuiltLambda(future), (Throwable?) -> kotlin.Unit {
    /**
     * Empty, so the future is not cancelled, where the library's handler cancels it when the
     * coroutine is cancelled.
     */
    override fun invoke(cause: Throwable?) {}
}

/** DirectExecutor. */
enum class yp0 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
