package unnamed

/** What a drawer step waits on before it navigates (DataLoadStep): the drawer closing; isVisible while it is open. */
interface Source {
    suspend fun read()
    fun isVisible(): Boolean
}

/** The drawer's open state (DrawerState); closing it is what a drawer step waits on before it navigates. */
class DrawerController(open: Boolean = false) : Source {
    @JvmField val openState = yb2(open)
    val isOpen: Boolean get() = openState.value == true
    suspend fun open() { openState.value = true }
    suspend fun close() { openState.value = false }
    override suspend fun read() = close()
    override fun isVisible() = isOpen
}

