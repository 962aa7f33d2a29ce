// Stand-in: Compose's lazy lists for the plain UI runtime: every item is composed at once into a scrolling
// LinearLayout (ScrollView / HorizontalScrollView), each item in a group keyed by its key or index.
package androidx.compose.foundation.lazy

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.AlignmentValue
import unnamed.ArrangementValue
import unnamed.ComposerImpl
import unnamed.ScrollingNode

interface LazyItemScope {
    /**
     * fraction is dropped, whereas Compose fills only that share of the list's size.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = then(unnamed.FillPart(true, false))
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = then(unnamed.FillPart(true, true))
    /**
     * Returns the modifier unchanged, whereas Compose animates the item's appearance and moves.
     */
    fun Modifier.animateItem(): Modifier = this
}
object LazyItemScopeInstance : LazyItemScope, unnamed.ItemScope

/** Collects the items of a lazy list; they are composed in order right after. */
interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null },
              itemContent: LazyItemScope.(Int) -> Unit)
    /**
     * Becomes a plain item that scrolls away, whereas Compose pins the header while its section
     * scrolls.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) =
        item(key, contentType, content)
}

class LazyListItems : LazyListScope, unnamed.jw1 {
    /** (key, content) of each item in order. */
    val entries = ArrayList<Pair<Any?, () -> Unit>>()

    /** items(count, key, contentType, itemContent) with the tree's composable lambda (itemScope, index, composer, changed). */
    override fun M(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        for (i in 0 until count) entries.add((if (key != null) unnamed.FunctionCalls.call(key, i) else null) to {
            unnamed.FunctionCalls.call(itemContent, LazyItemScopeInstance, i, ComposerImpl.requireCurrent(), 0)
        })
    }

    /** item(key, contentType, content) with the tree's composable lambda (itemScope, composer, changed). */
    override fun itemOf(key: Any?, content: Any?) {
        entries.add(key to { unnamed.ComposeCalls.content(content, LazyItemScopeInstance, ComposerImpl.requireCurrent()) })
    }
    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        entries.add(key to { LazyItemScopeInstance.content() })
    }
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) entries.add(key?.invoke(i) to { LazyItemScopeInstance.itemContent(i) })
    }
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((T) -> Any)? = null,
                                   noinline contentType: (T) -> Any? = { null },
                                   crossinline itemContent: LazyItemScope.(T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null) { itemContent(items[it]) }

inline fun <T> LazyListScope.items(items: Array<T>, noinline key: ((T) -> Any)? = null,
                                   crossinline itemContent: LazyItemScope.(T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((Int, T) -> Any)? = null,
                                          crossinline itemContent: LazyItemScope.(Int, T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null) { itemContent(it, items[it]) }

/**
 * The scroll position of a lazy list: the first visible item index is kept, and a scroll to an item scrolls the
 * list's view to it once the view is laid out (not animated).
 */
class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    /**
     * Changes only through the scroll calls, not when the user scrolls, unlike Compose.
     */
    var firstVisibleItemIndex: Int = firstVisibleItemIndex
        private set
    /**
     * Stays at its starting value, whereas Compose updates it as the list scrolls.
     */
    val firstVisibleItemScrollOffset: Int = firstVisibleItemScrollOffset
    /**
     * These three flags are always false here, whereas Compose reports them from the live scroll.
     */
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = false
    /**
     * scrollOffset is dropped, and the item's start is scrolled to the viewport edge.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) = scrollTo(index)
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollTo(index)
    /** animateScrollToItem as the decompiled Kotlin calls it (the continuation passed); it never suspends. */
    fun animateScrollToItem(index: Int, continuation: kotlin.coroutines.Continuation<*>): Any? = scrollTo(index)

    private var view: ViewGroup? = null
    private var itemStarts: List<Int> = emptyList()
    private var pending = false

    /** The list's scroll view and the first child view of each item (ScrollingNode.bind). */
    fun attach(view: ViewGroup, itemStarts: List<Int>) {
        this.view = view
        this.itemStarts = itemStarts
        if (pending) scrollTo(firstVisibleItemIndex)
    }

    private fun scrollTo(index: Int) {
        firstVisibleItemIndex = index
        val v = view
        pending = v == null
        // After the pass that may be adding the item's view: at once if laid out since, else after the next layout.
        v?.post {
            if (!v.isLayoutRequested && v.isLaidOut) jump(v)
            else v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(x: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    jump(v)
                }
            })
        }
    }

    private fun jump(v: ViewGroup) {
        val child = (v.getChildAt(0) as ViewGroup).getChildAt(itemStarts.getOrElse(firstVisibleItemIndex) { firstVisibleItemIndex }) ?: return
        v.scrollTo(child.left, child.top)
    }
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** Emits a scrolling list node and composes [items]' entries in it. */
fun emitLazyList(vertical: Boolean, modifier: Modifier, contentPadding: PaddingValues?, arrangement: Any?,
                 alignment: Any?, items: LazyListItems, state: LazyListState? = null) {
    val node = ScrollingNode(vertical)
    node.modifier = if (contentPadding != null) modifier.padding(contentPadding) else modifier
    node.arrangement = arrangement as? ArrangementValue
    node.alignment = alignment as? AlignmentValue
    node.listState = state
    val c = ComposerImpl.requireCurrent()
    c.emit(node) {
        for ((index, entry) in items.entries.withIndex()) {
            node.itemStarts.add(node.children.size)
            c.startGroup(2000, entry.first ?: index)
            entry.second()
            c.endGroup()
        }
    }
}

/**
 * reverseLayout, flingBehavior and userScrollEnabled are dropped, whereas Compose can reverse the
 * items and lock scrolling.
 */
fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState? = null, contentPadding: PaddingValues? = null,
               reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
               horizontalAlignment: Alignment.Horizontal = Alignment.Start, flingBehavior: Any? = null,
               userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit) =
    emitLazyList(true, modifier, contentPadding, verticalArrangement, horizontalAlignment, LazyListItems().apply(content), state)

fun LazyRow(modifier: Modifier = Modifier, state: LazyListState? = null, contentPadding: PaddingValues? = null,
            reverseLayout: Boolean = false, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
            verticalAlignment: Alignment.Vertical = Alignment.Top, flingBehavior: Any? = null,
            userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit) =
    emitLazyList(false, modifier, contentPadding, horizontalArrangement, verticalAlignment, LazyListItems().apply(content), state)
