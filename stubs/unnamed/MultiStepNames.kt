// Stand-in: the library names that MultiStepLambda's kinds other than 6 read: Activity Result's launcher
// registration (0), an analytics event's properties (1), a lazy list's items (2), a clicked index that
// flips a flag and launches (3), Compose animation's size collection (4), Navigation's back-stack restore
// (5) and the text field's cursor drawing (else). The app runs only kind 6 (the reminders switch); these
// keep only the members those kinds read, and the lambdas they only build keep their arguments.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

// Kind 0: the launcher registration.

/** The launcher's holder: a the registered launcher. */
class e4 { @JvmField var a: Any? = null }

/** The activity result registry: c registers a contract under a key with its callback. */
interface cb0 { fun c(key: String, contract: ix, callback: j4): Any? }

/** The effect's scope. */
interface sq0

class j4(onResult: yb2, kind: Byte) : BuiltLambda(onResult, kind)
class k4(holder: e4, kind: Byte) : BuiltLambda(holder, kind)

// Kind 1: an event's properties.

interface rg1
interface nl2
interface lh0
interface w44

/** The current screen: v and w its two labels. */
class gx1 { @JvmField var v: Any? = null; @JvmField var w: Any? = null }

/** An event's properties as kind 1 fills them. */
class nx1 {
    @JvmField var h: ls3? = null
    @JvmField var i: rg1? = null
    @JvmField var c: nl2? = null
    @JvmField var d: lh0? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: w44? = null
}

// Kind 2: a list with a header and a footer.

/** The list's state: a its items, b whether it is done loading. */
class PresetsState(@JvmField val a: List<Any?>, @JvmField val b: Boolean)

interface b60
interface da0
class o5(items: List<*>, kind: Byte) : BuiltLambda(items, kind)
class n50(items: List<*>, viewModel: b60, id: da0, context: android.content.Context, state: yb2, onClick: yb2) :
    BuiltLambda(items, viewModel, id, context, state, onClick)

// Kind 3: a flag flipped, then a launch.

interface uw1
interface rk1
interface n00
class j90(effect: uw1, index: Int, first: rk1, second: n00, completion: Any?, kind: Byte) :
    BuiltLambda(effect, index, first, second, completion, kind)

// Kind 4: the measured sizes.

/** kotlin's Ref.IntRef: g its value. */
class tx2 { @JvmField var g: Int = 0 }

/** The size callback's holder: h the callback. */
class lp(@JvmField val h: g81)

/** The layout's orientation, t. */
class ju1(@JvmField val t: cl2)

/** A lookahead delegate: e what it measured. */
class gt2(@JvmField val e: uj3?)

/** What was measured: d the count, c(i) the i-th size packed in a Long. */
interface uj3 {
    fun d(): Int
    fun c(index: Int): Long
}

// Kind 5: the back stack restored (its BooleanRef rx2 is StateMachineKindNames.kt's).

/** The navigator state that restores entries: a(id, arguments, entry, entries before it). */
interface zc2 { fun a(id: Any?, arguments: android.os.Bundle?, entry: tc2, entries: List<*>) }

// Default: the cursor (its text field value ls3, offset mapping yh2, state lx1, blink gj0 and range mt3 are
// MergedLambdaNames.kt's, its layout result bt3 StateMachineKindNames.kt's, with the members this kind reads).

/** The cursor's alpha (gj0.c_2). */
fun interface FloatValue { fun h(): Float }

/** A rectangle: a left, b top, c right, d bottom (also where SuspendStateMachine's kind 12 collects to). */
open class px2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** The draw scope: b draws the content, G turns dp into pixels, g the size, d draws a line. */
abstract class xs1(@JvmField val g: SizeValue) {
    abstract fun b()
    abstract fun G(dp: Float): Float
    abstract fun d(brush: ig3, start: Long, end: Long, strokeWidth: Float, alpha: Float)
}
fun interface SizeValue { fun f(): Long }
