// Stand-in: Compose's AndroidView internals under the names DefinitionFactory's view-property variants give them
// (the layout node that hosts a view, its view holder's setters, LayoutDirection, Density, the node-unchanged
// sentinel and AnimatedVisibility's EnterExitState). The holder keeps what is set; the plain UI runtime shows
// Android views through AndroidViewNode instead.
package unnamed

/** A layout node that hosts an Android view (its holder). */
open class ComposeConstants(@JvmField val holder: ViewFactoryHolder) : LayoutNode()

/** The view holder (a view group around the hosted view) with the setters AndroidView's update calls. */
class ViewFactoryHolder(context: android.content.Context) : android.widget.FrameLayout(context) {
    @JvmField var updateBlock: Any? = null
    @JvmField var releaseBlock: Any? = null
    @JvmField var modifier: Any? = null
    @JvmField var density: Any? = null
    @JvmField var lifecycleOwner: Any? = null
    @JvmField var savedStateRegistryOwner: Any? = null
    /**
     * Each setter here only stores its value, unlike Compose's view holder, whose update setter
     * runs the new block at once and whose modifier and density setters pass the value on to its
     * layout node.
     */
    fun setUpdateBlock(block: Any?) { updateBlock = block }
    fun setReleaseBlock(block: Any?) { releaseBlock = block }
    fun setModifier(value: Any?) { modifier = value }
    fun setDensity(value: Any?) { density = value }
    fun setLifecycleOwner(value: Any?) { lifecycleOwner = value }
    fun setSavedStateRegistryOwner(value: Any?) { savedStateRegistryOwner = value }
}

object LayoutHelpers {
    @JvmStatic fun viewOf(node: ComposeConstants): ViewFactoryHolder = node.holder
    /** The text direction at an offset of a layout (SuspendTask's kind 13): the stand-in lays text out left to right. */
    @JvmStatic fun resolveDirection(layout: Any?, offset: Int): LayoutDirectionKind = LayoutDirectionKind.Ltr
}

/** LayoutDirection under its decompiled name. */
enum class LayoutDirectionKind { Ltr, Rtl }

/** Density under its decompiled name. */
interface PreferenceStore {
    val density: Float
    val fontScale: Float
}

/** A shared marker value (one instance). */
class Sentinel(@Suppress("UNUSED_PARAMETER") kind: Int) {
    companion object {
        @JvmField val INSTANCE = Sentinel(0)
    }
}

/** AnimatedVisibility's EnterExitState under its decompiled name. */
enum class ExitState { PreEnter, Visible, PostExit }
