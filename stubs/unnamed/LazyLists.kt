// Stand-in: Compose's lazy list (LazyListScope: jw1; LazyColumn under ListSupport.lazyList and rh1.b) as the
// decompiled files call it. The content lambda fills a LazyListItems, composed at once into a scrolling layout.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListItems
import androidx.compose.foundation.lazy.emitLazyList
import androidx.compose.ui.Modifier as UiMod

/** LazyListScope under its minified name: M items(count, key, contentType, content); L item$default. */
interface jw1 {
    fun M(count: Int, key: Any?, contentType: Any?, itemContent: Any?)
    fun itemOf(key: Any?, content: Any?)

    companion object {
        @JvmStatic fun L(scope: jw1, key: Any?, content: Any?, defaults: Int) = scope.itemOf(key, content)
    }
}

object LazyCalls {
    /** LazyColumn(modifier, state, contentPadding, arrangement, ..., content (the 10th argument), composer, ...). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun column(modifier: Any?, contentPadding: Any?, arrangement: Any?, content: Any?) {
        // Every item is composed at once, unlike Compose's LazyColumn, which composes only the
        // items in view.
        val items = LazyListItems()
        FunctionCalls.call(content, items)
        emitLazyList(true, modifier as? UiMod ?: ModifierEmpty, contentPadding as? PaddingValues, arrangement, null, items)
    }
}

object ListSupport {
    @JvmField var listIcon: gg1? = null
    /**
     * The list state and the unnamed arguments are dropped, so the scroll position is not held in
     * a LazyListState as LazyColumn keeps it.
     */
    @JvmStatic fun lazyList(modifier: Any?, state: Any?, contentPadding: Any?, arrangement: Any?, a4: Any?, a5: Any?,
                            a6: Boolean, a7: Any?, a8: Any?, content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        LazyCalls.column(modifier, contentPadding, arrangement, content)
}

object rh1 {
    /** The context's frame clock: the plain runtime has none, so a frame callback handed to it is not run. */
    @JvmStatic fun z(context: kotlin.coroutines.CoroutineContext): FrameCallbacks = FrameCallbacks { }
    @JvmStatic fun b(modifier: Any?, state: Any?, contentPadding: Any?, arrangement: Any?, a4: Any?, a5: Any?,
                     a6: Boolean, a7: Any?, a8: Any?, content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        LazyCalls.column(modifier, contentPadding, arrangement, content)
}

/** rememberComposableLambda under RuntimeFactories. */
object RuntimeFactories {
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Any?): kb0 = ComposeCalls.lambda(key, block)
}

/** A path builder under the name MainScreen gives it (commands ignored). */
class PathCommands(kind: Int) : androidx.compose.ui.graphics.vector.PathBuilder() {
    fun horizontalBy(dx: Float): PathCommands = this
    fun verticalBy(dy: Float): PathCommands = this
}

/** to0: J materializeModifier; m, n button-content caches the files fill on first use. */
object to0 {
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
    @JvmStatic fun J(composer: Any?, modifier: UiMod): ModifierAll = ModifierMaterializer.materialize(composer, modifier)
    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, ?, maxItemsInEachRow, maxLines, content, composer, changed, defaults). */
    @JvmStatic fun i(modifier: Any?, horizontal: Any?, vertical: Any?, a3: Any?, maxItems: Int, maxLines: Int, content: Any?,
                     composer: ComposerImpl, changed: Int, defaults: Int) {
        val node = LayoutNode()
        node.modifier = modifier as? UiMod ?: ModifierEmpty
        // maxItemsInEachRow and maxLines are unused here, whereas Compose's FlowRow wraps to a new
        // line after maxItemsInEachRow items.
        node.measurePolicy = FlowPolicy(LayoutArgs.arrangement(horizontal), LayoutArgs.arrangement(vertical))
        composer.emit(node) { ComposeCalls.content(content, androidx.compose.foundation.layout.RowScopeInstance, composer) }
    }
}
object UiFunctions {
    @JvmStatic fun materialize(composer: Any?, modifier: UiMod): ModifierAll = ModifierMaterializer.materialize(composer, modifier)

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults): shown while visible. */
    @JvmStatic fun animatedVisibility(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: Any?, content: Any?,
                                      composer: ComposerImpl, changed: Int, defaults: Int) {
        // Enter and exit transitions are ignored, so content is added or removed at once, while
        // AnimatedVisibility animates it.
        if (visible) ComposeCalls.content(content, null, composer)
    }

    /** An icon-and-label action (graphic, colour, label, onClick, composer, changed): a text button with both. */
    @JvmStatic fun iconAction(graphic: Any?, color: Long, label: String, onClick: Any?, composer: ComposerImpl, changed: Int) {
        ComposeCalls.button(onClick, null, true, null, composer, 0, false)
        val button = composer.currentNode.children.last()
        button.children.add(IconNode(color, 18f, label))
        button.children.add(TextViewNode(label, color))
    }
}

/** The decompiled names of the lazy item and layout scopes. */
interface ItemScope
interface RowLayoutScope
interface ColumnLayoutScope
interface FlowLayoutScope
