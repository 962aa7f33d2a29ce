// Stand-in: the coroutine, layout, pointer, text-selection and magnifier names that the library modes of
// CompositeLambda read (1 a cancel handler, 7 the mutex's unlock, 11 and 3 a text field's setSelection, 12 a
// padded-width layout, 4 a pointer's position, 10 a release, 9 and the default the magnifier), the Surface that
// mode 5 draws its chips with, and the AnnotatedString mode 0 shows. The plain UI runtime makes none of the
// library modes; these keep only the members they use.
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

/** Mode 5: Surface(modifier, shape, color, contentColor, tonal, shadow, border, content, composer, changed, defaults). */
object SurfaceComposables {
    @JvmStatic fun surface(modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonal: Float, shadow: Float, border: Any?,
                           content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        bl3.a(modifier, shape, color, contentColor, tonal, shadow, border, content, composer, changed, defaults)
}

/** Mode 0: AnnotatedString (its text). */
class AnnotatedText(@JvmField val text: String) {
    override fun toString(): String = text
}

/** Modes 1 and 7: the cancel handler, and the mutex (kotlinx.coroutines' Mutex) with its owner's updater. */
fun interface ExceptionHandler {
    fun handle(cause: Throwable?)
}
class ContinuationBridge
class CoroutineMutex(@JvmField val mutex: Mutex = Mutex()) {
    @Volatile @JvmField var owner: Any? = null
    fun unlock(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmField val OWNER: AtomicReferenceFieldUpdater<CoroutineMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineMutex::class.java, Any::class.java, "owner")
    }
}

/** Mode 11: the text field's selection state, its shown (visual) text and the toolbar's mode. */
class TextSnapshot(@JvmField val text: CharSequence, @JvmField val selection: Long)
interface VisualText {
    fun snapshot(): TextSnapshot
}
abstract class TextFieldStateHolder(@JvmField val visual: VisualText) {
    abstract fun current(): TextSnapshot
    abstract fun select(selection: Long)
    abstract fun selectInVisual(selection: Long)
}
enum class InputMode { None, Selection }
interface TextToolbarMode {
    fun setMode(mode: InputMode)
}
class TextFieldController(@JvmField val textState: TextFieldStateHolder, @JvmField val enabled: Boolean,
                          @JvmField val toolbar: TextToolbarMode)
/** TextRange(start, end) packed: the start in the high 32 bits, the end in the low. */
object TextRanges {
    @JvmStatic fun packRange(start: Int, end: Int): Long = start.toLong() shl 32 or (end.toLong() and 0xffffffffL)
}

/** Mode 3: the legacy text field's state (the shown-to-original offset map, the value and its change callback). */
interface OffsetMap {
    fun map(offset: Int): Int
}
class EditorValue(@JvmField val annotatedText: AnnotatedText, @JvmField val selection: Long, @JvmField val composition: Any?)
class EditorTextValue(@JvmField val onValueChange: (Any?) -> Any?)
class EditorController(@JvmField val textSelection: OffsetMap, @JvmField val readOnlyMode: Boolean,
                       @JvmField val editorState: EditorValue, @JvmField val imeState: SelectionManager,
                       @JvmField val textValue: EditorTextValue)

/** Mode 12: the measure scope, a measurable and its placeable, constraints (packed), and the place lambda. */
open class BoundsBox {
    @JvmField var width = 0
    @JvmField var height = 0
}
interface MeasurableItem {
    fun measure(constraints: Long): BoundsBox
}
interface LayoutMeasureScope {
    fun roundToPx(dp: Float): Int
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, place: PlaceLambda): Any?
}
class ConstraintsValue(@JvmField val packed: Long) {
    /**
     * Compose's Constraints.copy keeps all four bounds packed in one value; this copy returns just
     * the max width, and constrainWidth below reads that back as the value's low 32 bits.
     */
    companion object {
        /** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) with the mask's defaults: only maxWidth here. */
        @JvmStatic fun copy(packed: Long, minWidth: Int, minHeight: Int, maxWidth: Int, maxHeight: Int, mask: Int): Long = maxWidth.toLong()
    }
}
object ConstraintMath {
    /** The constraints' width less the padding, never below 0 (the packed value holds the max width here). */
    @JvmStatic fun constrainWidth(padding: Int, constraints: Long): Int = maxOf(0, constraints.toInt() - 2 * padding)
}
object EmptyMapHolder {
    @JvmField val INSTANCE: Map<Any?, Int> = emptyMap()
}
class PlaceLambda(@JvmField val placeable: BoundsBox, @Suppress("unused") private val kind: Byte)

/** Mode 4: a pointer change's position and the Offset handed on. */
class PointerChange(@JvmField val position: Long)
class OffsetValue(@JvmField val packed: Long)

/** Mode 10: DisposableHandle. */
fun interface Releasable {
    fun release()
}

/** Modes 9 and default: the magnifier's owner, its size (IntSize), and the offset and density lambdas. */
interface HandleController
class PackedSize(@JvmField val packed: Long)
class HandleOffsetLambda(@JvmField val owner: Any?, @JvmField val size: MutableValueState, @Suppress("unused") private val kind: Byte) :
    Coroutine {
    override fun invoke(): Any? = OffsetValue(0L)
}
class DensityUpdateLambda(@JvmField val density: ScreenDensity, @JvmField val size: MutableValueState,
                          @Suppress("unused") private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = kotlin.Unit
}
