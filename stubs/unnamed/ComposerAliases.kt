// Stand-in: the other names the decompiled files give Compose's composer (Composer, f91, UiComposer,
// ComposerHandle, ComposeContext) and its restart scope (RecomposeScope, ScopeUpdate, RecomposeScopeRef, zw2). They are thin
// subclasses of one class each; the runtime makes only the last of each line, so any of the names fits it.
package unnamed

open class Composer internal constructor(root: CompositionRoot) : ComposerImpl(root) {
    companion object {
        /** Composer.Empty: the one "nothing remembered yet" marker. */
        @JvmField val Empty: EmptyValue = ComposerImpl.Empty
    }
}
open class f91 internal constructor(root: CompositionRoot) : Composer(root)
open class UiComposer internal constructor(root: CompositionRoot) : f91(root)
open class ComposerHandle internal constructor(root: CompositionRoot) : UiComposer(root)
class ComposeContext internal constructor(root: CompositionRoot) : ComposerHandle(root)

/**
 * Stand-in: Compose's RecomposeScopeImpl, returned by endRestartGroup. The file stores its own recompose block in
 * it (`block` or `d`, or through updateScope); the runtime recomposes the whole root instead, so it is kept only.
 */
open class RecomposeScopeImpl {
    @JvmField var block: Any? = null
    @JvmField var d: Any? = null
    fun updateScope(block: Any?) { this.block = block }
}
open class RecomposeScope : RecomposeScopeImpl()
open class ScopeUpdate : RecomposeScope()
open class RecomposeScopeRef : ScopeUpdate()
class zw2 : RecomposeScopeRef()
