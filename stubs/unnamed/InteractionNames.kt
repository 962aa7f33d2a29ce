// Stand-in: Compose foundation's interaction events, the nodes that follow them and okio's
// ByteString.encodeUtf8, under the minified names NotificationCollector's library kinds read. The
// plain UI runtime sends no interaction events; these keep only the members those kinds use.
package unnamed

import okio.ByteString
import kotlin.coroutines.Continuation

/** Interaction. */
interface yk1

/** HoverInteraction.Enter and Exit (a: the enter it ends). */
class j31 : yk1
class k31(@JvmField val a: j31) : yk1

/** FocusInteraction.Focus and Unfocus (a: the focus it ends). */
class pd1 : yk1
class qd1(@JvmField val a: pd1) : yk1

/** PressInteraction.Press (a: the packed position), Release and Cancel (a: the press they end). */
class ot2(@JvmField val a: Long) : yk1
class pt2(@JvmField val a: ot2) : yk1
class nt2(@JvmField val a: ot2) : yk1

/** Offset packed in a Long: x's float bits high, y's low; e adds two packed offsets. */
class wh2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun e(first: Long, second: Long): Long = v34.pack(v34.b(first) + v34.b(second), v34.c(first) + v34.c(second))
    }
}

/** MutableObjectList: a the items, b their count; a(item) adds, k(item) removes the first equal one. */
class jb2 {
    @JvmField var a: Array<Any?> = arrayOfNulls(4)
    @JvmField var b = 0

    fun a(item: Any?): Boolean {
        if (b == a.size) a = a.copyOf(b * 2)
        a[b++] = item
        return true
    }

    fun k(item: Any?): Boolean {
        val index = (0 until b).firstOrNull { a[it] == item } ?: return false
        System.arraycopy(a, index + 1, a, index, b - index - 1)
        a[--b] = null
        return true
    }
}

/** Animatable (initial value, converter, visibility threshold): d the current value (also as its state), e sets it. */
class wi(@JvmField var value: Any?) {
    constructor(initial: Any?, converter: Any?, threshold: Any?, defaults: Int) : this(initial)
    @JvmField val d: bk = bk(this)
    fun d(): Any? = value
    fun e(target: Any?) {
        value = target
    }
}

/** An Animatable's state: h its value. */
class bk(private val anim: wi) {
    @JvmField val h: androidx.compose.runtime.State<Any?> = object : androidx.compose.runtime.State<Any?> {
        override val value: Any? get() = anim.value
    }
}

/** The magnifier node: B its animated offset. */
class nq3(@JvmField val B: wi)

/** Animatable.animateTo as a launched block (kind 1 animates a wi, kind 2 an nq3's B); it jumps to the target. */
class li(private val target: Any, private val offset: Long, completion: Continuation<Any?>?, private val kind: Int) : el3(2, completion), k81 {
    override fun c(o: Any?, o1: Any?): Any? = (r(o1 as Continuation<Any?>, o) as li).u(Unit)

    override fun r(completion: Continuation<Any?>, o: Any?): Continuation<Any?> = li(target, offset, completion, kind)

    override fun u(o: Any?): Any? {
        ResultChecks.throwOnFailure(o)
        (if (kind == 1) target as wi else (target as nq3).B).e(wh2(offset))
        return Unit
    }
}

/** The hover indication node: A hovered; g1 redraws. */
abstract class jh1 {
    @JvmField var A = false
    abstract fun g1()
}

/** A state holder whose b takes an int (i sets it). */
class gz1(@JvmField val b: IntSink)
fun interface IntSink {
    fun i(value: Int)
}

/** The press-offset mapper: a gives the offset to add, b maps each press to the press it became. */
class y42(@JvmField val a: v71, @JvmField val b: MutableMap<Any?, Any?>)

/** Material3 Switch's thumb node: x pressed; bg1.G re-measures it. */
class yu3 {
    @JvmField var x = false
}

/** The last kind's event, target and container (b hands the event to the target). */
interface me0
/** Also the work spec SyncPsychometricsCoroutine's kind 7 names in its error (c: the worker's class name). */
interface va4 {
    val c: String?
}
fun interface wi2 {
    fun b(target: va4, event: me0)
}

/** okio's ByteString's bytes under their minified name (v04.q makes one). */
val ByteString.g: ByteArray get() = toByteArray()
