/*
 * Holds a drawer's open flag in an observable holder and exposes closing it as the suspend step
 * that session-opening code awaits before it navigates; isVisible and isOpen both read that one
 * flag.
 */
package unnamed

/** What a drawer step waits on before it navigates (DataLoadStep): the drawer closing; isVisible while it is open. */
interface Source {
    suspend fun read()
    fun isVisible(): Boolean
}

/** The drawer under the name ChatSessionAction gives it (kind 0 waits on it closing before it opens the session). */
interface ChatSessionSource : Source

/** The drawer's open state (DrawerState); closing it is what a drawer step waits on before it navigates. */
class DrawerController(open: Boolean = false) : ChatSessionSource {
    /**
     * The only state here: open, close and read all write this holder, while isOpen and isVisible
     * read it.
     */
    @JvmField val openState = yb2(open)
    val isOpen: Boolean get() = openState.value == true
    suspend fun open() { openState.value = true }
    suspend fun close() { openState.value = false }
    override suspend fun read() = close()
    override fun isVisible() = isOpen

    /** close as SuspendStateMachine's kind 16 calls it (continuation-passing form). */
    fun b(continuation: kotlin.coroutines.Continuation<*>): Any? = suspendCall(continuation) { close() }
}

/** The sheet or drawer that SuspendStateMachine's kind 16 hides before it opens the privacy page. */
typealias ut0 = DrawerController

