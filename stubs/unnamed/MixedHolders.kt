// Stand-in: the Compose members of minified holders that also hold other libraries' members (ld, hv2, na4, dw2,
// z80). Only the Compose members are written here; the others belong to their own stand-ins.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier as UiMod

/** The decompiled names of BorderStroke (qw) and ColorSpace (c13). */
interface qw
interface c13

/** ld: K verticalScroll, F rememberScrollState, i HorizontalDivider, A graphicsLayer (alpha shown), z a drawing or input modifier (ignored), w an icon; p ContextCompat.checkSelfPermission (see PermissionChecks). */
object ld {
    /** Schedules the commitment reminders, or cancels them (the reminders switch). */
    @JvmStatic fun H(context: android.content.Context, enabled: Boolean) = ReminderScheduler.schedule(context, enabled)
    @JvmStatic fun p(context: android.content.Context, permission: String): Int = PermissionChecks.checkSelfPermission(context, permission)
    /**
     * The state argument is dropped, so the scroll position is not kept in a ScrollState, whereas
     * Compose's verticalScroll reads and writes its position through that state.
     */
    @JvmStatic fun K(modifier: UiMod, state: Any?): ModifierAll = Mods.add(modifier, ScrollPart(true))
    @JvmStatic fun F(composer: ComposerImpl): ScrollState = composer.cache(false) { ScrollState(0) }
    @JvmStatic fun i(modifier: Any?, thickness: Float, color: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        Dividers.horizontalDivider(modifier, thickness, color, composer, changed, defaults)
    /**
     * Only alpha is applied here, while Compose's graphicsLayer also applies scale, translation,
     * shape and clip; when bit 4 of defaults is set (defaults 4, for example), alpha is taken as
     * 1f, fully opaque.
     */
    @JvmStatic fun A(modifier: UiMod, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
                     shape: Any?, clip: Boolean, defaults: Int): ModifierAll =
        Mods.add(modifier, AlphaPart(if (defaults and 4 != 0) 1f else alpha))
    @JvmStatic fun z(modifier: UiMod, block: Any?): ModifierAll = Mods.add(modifier, IgnoredPart(block))
    @JvmStatic fun w(): ImageVector = ImageVector("Filled.ExpandLess")
}

/** hv2.E: a layout-callback modifier (ignored); y listOf (an array or the arguments); M the index-overflow throw. */
object hv2 {
    /** A property's value on [receiver], the property given as a function (id0.p). */
    @JvmStatic fun o(receiver: Any?, property: Any?): Any? = (property as (Any?) -> Any?)(receiver)
    @JvmStatic fun E(modifier: UiMod, block: Any?): ModifierAll = Mods.add(modifier, IgnoredPart(block))
    @JvmStatic fun y(elements: Array<out Any?>): List<Any?> = elements.asList()
    @JvmStatic @JvmName("yOf") fun y(vararg elements: Any?): List<Any?> = elements.asList()
    @JvmStatic fun M(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

/** na4: a BorderStroke(width, colour); j callbackFlow(block); d IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults). */
object na4 {
    @JvmField var avatarContent: Any? = null
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), color)
    @JvmStatic fun j(block: Any?) = Flows.flowFrom(block)
    /**
     * The colors and interactionSource are dropped here, unlike material3's IconButton, which
     * applies them.
     */
    @JvmStatic fun d(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
                     composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
}

/** Color(red, green, blue, alpha, colorSpace) packed; toArgb; CompositionLocalProvider(value, content); icons. */
object dw2 {
    /** A list's header and footer contents, built once (MultiStepLambda's kind 2). */
    @JvmField var q: kb0? = null
    @JvmField var r: kb0? = null
    /**
     * The colour space is ignored and the colour is always built in sRGB, unlike Compose's
     * Color(red, green, blue, alpha, colorSpace).
     */
    @JvmStatic fun c(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: Any?): Long =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha).packed
    @JvmStatic fun I(color: Long): Int = Colors.argb(color, 0)
    @JvmStatic fun e(value: Any?, content: Any?, composer: ComposerImpl, changed: Int) {
        CompositionLocalProvider(value as ProvidedValue<*>) { ComposeCalls.content(content, null, composer) }
    }
    @JvmStatic fun s(): ImageVector = ImageVector("Filled.Handshake")
    /** A context menu's item builder (MergedComposeLambda kind 5). */
    @JvmField val c = ContextMenuItems()
}

/** ColorSpaces.Srgb under the holder z80. */
object z80 {
    @JvmField val u: c13 = object : c13 {}
}

/** The decompiled names of TopAppBarColors (lw3) and TopAppBarDefaults (pm2). */
interface lw3
interface pm2

/** pl.b: TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer, changed, defaults). */
object pl {
    /**
     * The expanded height, window insets and scroll behaviour are dropped before material3's
     * TopAppBar is called, so it uses its own defaults for them.
     */
    @JvmStatic fun b(title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, insets: Any?,
                     colors: Any?, scrollBehavior: Any?, composer: ComposerImpl, changed: Int, defaults: Int) {
        val c = colors as? androidx.compose.material3.TopAppBarColors
        androidx.compose.material3.TopAppBar(
            title = { ComposeCalls.content(title, null, composer) },
            modifier = modifier as? UiMod ?: ModifierEmpty,
            navigationIcon = { ComposeCalls.content(navigationIcon, null, composer) },
            actions = { ComposeCalls.content(actions, this, composer) },
            colors = c)
    }
}

/** mw3.a: TopAppBarDefaults (the field) and its topAppBarColors(container, scrolled, title, action, composer, changed). */
object mw3 {
    @JvmField val a: pm2 = object : pm2 {}
    /**
     * The scrolled container and action colours are dropped, and only the container and title
     * colours reach TopAppBarColors.
     */
    @JvmStatic fun a(containerColor: Long, scrolledColor: Long, titleColor: Long, actionColor: Long, composer: Any?,
                     changed: Int): androidx.compose.material3.TopAppBarColors =
        androidx.compose.material3.TopAppBarColors(androidx.compose.ui.graphics.Color(containerColor.toULong()),
            androidx.compose.ui.graphics.Color(titleColor.toULong()))
}

/** w93.a: Modifier.semantics(mergeDescendants, properties): ignored. */
object w93 {
    @JvmStatic fun a(modifier: UiMod, mergeDescendants: Boolean, properties: Any?): ModifierAll = Mods.add(modifier, IgnoredPart(properties))
}

/** md: the platform composition locals (b LocalContext, f LocalView). */
object md {
    @JvmField val b = androidx.compose.ui.platform.LocalContext
    @JvmField val f = androidx.compose.ui.platform.LocalView
}

/** A selectable option (radio mark and label) as wide as its label, calling onClick when tapped. */
object OptionRows {
    @JvmStatic fun option(label: String, selected: Boolean, onClick: Any?, composer: ComposerImpl) {
        ComposeCalls.button(onClick, ModifierEmpty, true, null, composer, 0, false)
        val row = composer.currentNode.children.last()
        row.children.add(TextViewNode((if (selected) "◉ " else "○ ") + label))
    }
}

/** LayoutDirection's decompiled type name, with its two values. */
interface es1 {
    companion object {
        @JvmField val Ltr = androidx.compose.ui.unit.LayoutDirection.Ltr
        @JvmField val Rtl = androidx.compose.ui.unit.LayoutDirection.Rtl
    }
}

/** id0.j: LocalLayoutDirection; v and q the selection highlight's locals (enabled, window focused). */
object id0 {
    @JvmField val j = androidx.compose.ui.platform.LocalLayoutDirection
    /** The screen's variant label, as MultiStepLambda's kind 1 reads it through hv2.o. */
    @JvmField val p: (Any?) -> Any? = { (it as gx1).w }
    @JvmField val v = androidx.compose.runtime.staticCompositionLocalOf<Any?> { false }
    @JvmField val q = androidx.compose.runtime.staticCompositionLocalOf<Any?> { ex1 { true } }
}

/** te3: material3's SnackbarHostState; b shows a message and returns when it is dismissed or times out. */
class te3 : androidx.compose.material3.SnackbarHostState() {
    companion object {
        /** showSnackbar$default under the subclass's name (SuspendStateMachine's kind 8). */
        @JvmStatic fun b(state: androidx.compose.material3.SnackbarHostState, message: String, actionLabel: String?,
                         continuation: kotlin.coroutines.Continuation<*>, mask: Int): Any? =
            androidx.compose.material3.SnackbarHostState.b(state, message, actionLabel, continuation, mask)
    }
}
suspend fun te3.b(message: String) = showSnackbar(message)
/** The snackbar host as SuspendTaskContinuation's permissionDenied names it. */
typealias MessageHost = te3
suspend fun te3.showMessage(message: String) = showSnackbar(message)
