// Stand-in: Compose's lazy grid for the plain UI runtime: a vertical scrolling list of rows, each row a
// horizontal LinearLayout of up to the column count of equally weighted cells (an item spanning the line
// takes a row of its own).
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListItems
import androidx.compose.foundation.lazy.emitLazyList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.WeightPart

sealed class GridCells {
    class Fixed(val count: Int) : GridCells()
    class Adaptive(val minSize: androidx.compose.ui.unit.Dp) : GridCells()
}

class GridItemSpan(val currentLineSpan: Int)

interface LazyGridItemSpanScope {
    val maxLineSpan: Int
    /**
     * Compose gives the span left on the current line, whereas here it is always the full line.
     */
    val maxCurrentLineSpan: Int get() = maxLineSpan
}
interface LazyGridItemScope

interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null,
             content: LazyGridItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)? = null,
              contentType: (Int) -> Any? = { null }, itemContent: LazyGridItemScope.(Int) -> Unit)
}

private object GridItemScopeInstance : LazyGridItemScope

private class GridItems(val columns: Int) : LazyGridScope, LazyGridItemSpanScope {
    override val maxLineSpan: Int get() = columns
    /** (span, key, content) of each cell in order. */
    val cells = ArrayList<Triple<Int, Any?, () -> Unit>>()
    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?,
                      content: LazyGridItemScope.() -> Unit) {
        cells.add(Triple(span?.invoke(this)?.currentLineSpan ?: 1, key) { GridItemScopeInstance.content() })
    }
    override fun items(count: Int, key: ((Int) -> Any)?, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
                       contentType: (Int) -> Any?, itemContent: LazyGridItemScope.(Int) -> Unit) {
        for (i in 0 until count) cells.add(Triple(span?.invoke(this, i)?.currentLineSpan ?: 1, key?.invoke(i)) {
            GridItemScopeInstance.itemContent(i)
        })
    }
}

inline fun <T> LazyGridScope.items(items: List<T>, noinline key: ((T) -> Any)? = null,
                                   noinline span: (LazyGridItemSpanScope.(T) -> GridItemSpan)? = null,
                                   crossinline itemContent: LazyGridItemScope.(T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null,
        if (span != null) { i: Int -> span(items[i]) } else null) { itemContent(items[it]) }

/**
 * state, reverseLayout, flingBehavior and userScrollEnabled are dropped, unlike Compose.
 */
fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, state: Any? = null,
                     contentPadding: PaddingValues? = null, reverseLayout: Boolean = false,
                     verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                     horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, flingBehavior: Any? = null,
                     userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) {
    // An Adaptive count always gives two columns, whereas Compose fits as many as the width allows
    // at minSize.
    val count = (columns as? GridCells.Fixed)?.count ?: 2
    val grid = GridItems(count).apply(content)
    // Rows of cells: a cell wider than what is left starts a new row.
    val rows = ArrayList<List<Triple<Int, Any?, () -> Unit>>>()
    var row = ArrayList<Triple<Int, Any?, () -> Unit>>()
    var used = 0
    for (cell in grid.cells) {
        if (used + cell.first > count && row.isNotEmpty()) { rows.add(row); row = ArrayList(); used = 0 }
        row.add(cell); used += cell.first
    }
    if (row.isNotEmpty()) rows.add(row)
    val list = LazyListItems()
    for ((i, r) in rows.withIndex()) list.item(key = r.first().second ?: "row$i") {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement) {
            for (cell in r) Box(Modifier.then(WeightPart(cell.first.toFloat(), true))) { cell.third() }
        }
    }
    emitLazyList(true, modifier, contentPadding, verticalArrangement, Alignment.Start, list)
}
