// Stand-in: Compose's composable-lambda factory (rememberComposableLambda), Material 3 buttons and the runtime's
// effects (LaunchedEffect, DisposableEffect, rememberCoroutineScope, rememberUpdatedState) as the decompiled files
// call them, under the names they give them (tl1, Components, ComposeHelpers, oj1). Trailing (composer, changed,
// defaults) arguments: `defaults` bit i set means argument i was left at its default.
package unnamed

import kotlinx.coroutines.flow.first
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RememberedCoroutineScope
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.Modifier as UiMod

/** The decompiled names of Compose's layout scopes (RowScope, ColumnScope, BoxScope receivers of content). */
interface ContentRowScope
interface ContentColumnScope
interface ContentBoxScope
/** ColumnScope, RowScope and FlowRowScope under the names AdminSectionContent casts its receivers to. */
interface av1
interface tj
interface z21

object ComposeCalls {
    /** rememberComposableLambda(key, block, composer): the block as a composable lambda. */
    @JvmStatic fun lambda(key: Int, block: Any?): kb0 = kb0(key, true, block)

    /** Invokes composable content (a kotlin FunctionN or composable lambda) with the arguments it takes. */
    @JvmStatic fun content(content: Any?, scope: Any?, composer: ComposerImpl) {
        when {
            content == null -> {}
            FunctionCalls.accepts(content, 3) -> FunctionCalls.call(content, scope, composer, 0)
            FunctionCalls.accepts(content, 2) -> FunctionCalls.call(content, composer, 0)
            FunctionCalls.accepts(content, 0) -> FunctionCalls.call(content)
        }
    }

    /**
     * A Material button: a clickable row holding the content (called with the row scope). [filled] gives the
     * primary container colour and the on-primary content colour; otherwise the primary colour is the content's.
     */
    @JvmStatic fun button(onClick: Any?, modifier: Any?, enabled: Boolean, content: Any?, composer: ComposerImpl,
                          defaults: Int, filled: Boolean) {
        val scheme = MaterialTheme.colorScheme
        val node = ButtonNode(Functions.action(onClick), enabled || defaults and 4 != 0, if (filled) scheme.primary.packed else 0L)
        node.modifier = (if (defaults and 2 != 0) null else modifier as? UiMod) ?: ModifierEmpty
        node.measurePolicy = LinearPolicy(false, ArrangementValue(ArrangementValue.CENTER, 0f), Alignment.CenterVertically)
        composer.emit(node) {
            CompositionLocalProvider(LocalContentColor provides if (filled) scheme.onPrimary else scheme.primary) {
                content(content, RowScopeInstance, composer)
            }
        }
    }

    /** A titled section: the title in bold above the content, in a column. */
    @JvmStatic fun section(title: String, content: Any?, composer: ComposerImpl) {
        val node = LayoutNode()
        node.measurePolicy = LinearPolicy(true, null, null)
        node.modifier = ModifierList.of(ModifierEmpty, FillPart(true, false))
        composer.emit(node) {
            composer.emit(TextViewNode(title, 0L, 16f, true))
            content(content, androidx.compose.foundation.layout.ColumnScopeInstance, composer)
        }
    }

    // ---- effects ------------------------------------------------------------------------------------

    /**
     * LaunchedEffect(keys) { block }: block is a suspend (CoroutineScope) lambda of the tree, called as a function of
     * (scope, continuation) so it may suspend.
     */
    @JvmStatic fun launchedEffect(keys: Array<out Any?>, block: Any?, composer: ComposerImpl) {
        var changed = false
        for (k in keys) changed = changed or composer.changed(k)
        val task: suspend CoroutineScope.() -> Unit = {
            val scope = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> FunctionCalls.call(block, scope, cont) }
        }
        // EmptyCoroutineContext holds no dispatcher, so the block runs on Dispatchers.Default
        // threads; Compose's LaunchedEffect runs it in the composition's context, on the main
        // thread.
        composer.cache(changed) { LaunchedEffectImpl(EmptyCoroutineContext, task) }
    }

    /** DisposableEffect(keys) { onDispose }: effect is a Function1(DisposableEffectScope) of the tree. */
    @JvmStatic fun disposableEffect(keys: Array<out Any?>, effect: Any?, composer: ComposerImpl) {
        var changed = false
        for (k in keys) changed = changed or composer.changed(k)
        composer.cache(changed) { TreeDisposableEffect(effect) }
    }

    @JvmStatic fun updatedState(value: Any?, composer: ComposerImpl): yb2 {
        val state = composer.cache(false) { yb2(value) }
        state.value = value
        return state
    }
}

/** A DisposableEffect whose effect is the tree's lambda; its result is disposed when it leaves. */
class TreeDisposableEffect(private val effect: Any?) : RememberObserver {
    private var result: Any? = null
    override fun onRemembered() { result = FunctionCalls.call(effect, DisposableEffectScope()) }
    override fun onForgotten() { (result as? DisposableEffectResult)?.dispose(); result = null }
}

/**
 * tl1: W rememberComposableLambda, j Button, z TextButton, w OutlinedButton, r a titled section, t/u
 * LaunchedEffect with one or two keys, p/q DisposableEffect with one or two keys, G the composition's coroutine
 * scope (remembered by the caller); and kotlinx.coroutines' Flow.first(predicate) as I.
 */
object tl1 {
    /** flow.first(predicate): the first value the predicate accepts. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun I(flow: Any?, predicate: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        suspendCall(continuation) {
            (flow as kotlinx.coroutines.flow.Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)
        }
    /** Icons.Filled.Delete. */
    @JvmStatic fun J(): ImageVector = ImageVector("Filled.Delete")
    /**
     * The composer goes unused, so each call builds a new lambda object; Compose's
     * rememberComposableLambda keeps one in the slot table and only swaps its block.
     */
    @JvmStatic fun W(key: Int, block: Any?, composer: Any?): kb0 = ComposeCalls.lambda(key, block)
    /**
     * Arguments a3 to a7 and changed are ignored, so this button takes none of the extra styling
     * arguments that Material 3's Button applies.
     */
    @JvmStatic fun j(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
                     content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, true)
    @JvmStatic fun z(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, content: Any?,
                     composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
    /**
     * This button is drawn just as the text button is, with no outline; Material 3's
     * OutlinedButton draws a border round its content.
     */
    @JvmStatic fun w(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
                     content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
    @JvmStatic fun r(title: String, content: Any?, composer: ComposerImpl, changed: Int) =
        ComposeCalls.section(title, content, composer)
    @JvmStatic fun t(block: Any?, composer: ComposerImpl, key: Any?) = ComposeCalls.launchedEffect(arrayOf(key), block, composer)
    @JvmStatic fun u(key1: Any?, key2: Any?, block: Any?, composer: ComposerImpl) =
        ComposeCalls.launchedEffect(arrayOf(key1, key2), block, composer)
    @JvmStatic fun p(key: Any?, effect: Any?, composer: ComposerImpl) = ComposeCalls.disposableEffect(arrayOf(key), effect, composer)
    @JvmStatic fun q(key1: Any?, key2: Any?, effect: Any?, composer: ComposerImpl) =
        ComposeCalls.disposableEffect(arrayOf(key1, key2), effect, composer)
    @JvmStatic fun G(composer: Any?): RememberedCoroutineScope = RememberedCoroutineScope()
}

/** Components: wrap rememberComposableLambda, primaryButton Button, textButton TextButton, outlinedButton OutlinedButton. */
object Components {
    @JvmStatic fun wrap(key: Int, block: Any?, composer: Any?): kb0 = ComposeCalls.lambda(key, block)
    @JvmStatic fun primaryButton(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
                                 a7: Any?, content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, true)
    @JvmStatic fun textButton(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, content: Any?,
                              composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
    @JvmStatic fun outlinedButton(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
                                  content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
}

object ComposeHelpers {
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Any?): kb0 = ComposeCalls.lambda(key, block)
    @JvmStatic fun launchedEffect(block: Any?, composer: ComposerImpl, key: Any?) = ComposeCalls.launchedEffect(arrayOf(key), block, composer)
    @JvmStatic fun disposableEffect(key: Any?, effect: Any?, composer: ComposerImpl) = ComposeCalls.disposableEffect(arrayOf(key), effect, composer)
    /** Opens a replace group with the key and emits a Spacer of that height (the caller ends the group). */
    @JvmStatic fun startGroupWithSpacer(composer: ComposerImpl, key: Int, modifier: UiMod, height: Float, composer2: Any?) =
        uk2.s(composer, key, modifier, height, composer2)
    @JvmStatic fun updateKeyHash(keyHash: Int, composer: ComposerImpl, setter: Any?, composer2: Any?) =
        NodeUpdater.set(setter, composer, keyHash)
}

/** Widgets: Spacer under the name LoginScreenContent gives it. */
object Widgets {
    @JvmStatic fun securityIcon(): ImageVector = ImageVector("Filled.Security")
    @JvmStatic fun spacer(composer: ComposerImpl, modifier: UiMod?) = TextEmitter.spacer(composer, modifier)
}
object TextRenderer {
    /**
     * Only text, modifier, colour, font size, font weight, max lines and style are passed on.
     * Material's Text also applies the font style and family, letter spacing, decoration,
     * alignment, line height, overflow, soft wrap, min lines and auto size, which are dropped
     * here.
     */
    @JvmStatic fun text(text: Any?, modifier: UiMod?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
                        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        style: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        TextEmitter.text(text, modifier, color, fontSize, fontWeight, maxLines, style, composer)
}
