// Stand-in: Material 3's scaffold, app bars, snackbars, dialogs, menus, chips and toggles for the plain UI
// runtime: plain columns and rows of views; a dialog or an open menu shows in place as a plain layout.
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import unnamed.ButtonNode
import unnamed.ComposerImpl
import unnamed.EditTextNode
import unnamed.LinearPolicy

// ---- scaffold and app bars ------------------------------------------------------------------------

/** Scaffold: top bar, content (given no padding: the bars are laid out above and below it), bottom bar, snackbars. */
fun Scaffold(modifier: Modifier = Modifier, topBar: () -> Unit = {}, bottomBar: () -> Unit = {},
             snackbarHost: () -> Unit = {}, floatingActionButton: () -> Unit = {}, floatingActionButtonPosition: Any? = null,
             containerColor: Color = MaterialTheme.colorScheme.background, contentColor: Color = Color.Unspecified,
             contentWindowInsets: Any? = null, content: (PaddingValues) -> Unit) {
    Column(modifier.fillMaxSize().background(containerColor)) {
        topBar()
        // Content always gets zero padding here, unlike Material 3's Scaffold, which passes the
        // space the bars and window insets take.
        Box(Modifier.weight(1f, true).fillMaxWidth()) { content(PaddingValues(Dp(0f))) }
        snackbarHost()
        // The floating action button is laid out in the column between the snackbar and the bottom
        // bar, and its position argument is ignored, unlike Material 3, which floats it over the
        // content.
        floatingActionButton()
        bottomBar()
    }
}

class TopAppBarColors(val containerColor: Color = Color.Unspecified, val titleContentColor: Color = Color.Unspecified) : unnamed.lw3
object TopAppBarDefaults {
    /**
     * Only the container and title colours are kept. The scrolled-container, navigation-icon and
     * action-icon colours passed here have no effect, unlike Material 3.
     */
    fun topAppBarColors(containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified,
                        navigationIconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
                        actionIconContentColor: Color = Color.Unspecified) = TopAppBarColors(containerColor, titleContentColor)
    fun centerAlignedTopAppBarColors(containerColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified) =
        TopAppBarColors(containerColor, titleContentColor)
}

/** A top app bar: navigation icon, title (weighted), actions in a row. */
fun TopAppBar(title: () -> Unit, modifier: Modifier = Modifier, navigationIcon: () -> Unit = {},
              actions: RowScope.() -> Unit = {}, expandedHeight: Dp = Dp(64f), windowInsets: Any? = null,
              colors: TopAppBarColors? = null, scrollBehavior: Any? = null) {
    // expandedHeight, windowInsets and scrollBehavior are ignored, so the bar's height comes from
    // its padding and content, unlike Material 3, which sizes the bar by expandedHeight.
    val bg = colors?.containerColor?.takeIf { !unnamed.Colors.isUnspecified(it.packed) } ?: MaterialTheme.colorScheme.surface
    Row(modifier.fillMaxWidth().background(bg).padding(horizontal = Dp(4f), vertical = Dp(8f)),
        verticalAlignment = Alignment.CenterVertically) {
        navigationIcon()
        Box(Modifier.weight(1f, true).padding(horizontal = Dp(12f))) {
            val fg = colors?.titleContentColor?.takeIf { !unnamed.Colors.isUnspecified(it.packed) }
            if (fg != null) CompositionLocalProvider(LocalContentColor provides fg) { title() } else title()
        }
        actions()
    }
}
/**
 * The title is not centred: it goes to the weighted start slot exactly as in TopAppBar, unlike
 * Material 3, which centres it.
 */
fun CenterAlignedTopAppBar(title: () -> Unit, modifier: Modifier = Modifier, navigationIcon: () -> Unit = {},
                           actions: RowScope.() -> Unit = {}, colors: TopAppBarColors? = null, scrollBehavior: Any? = null) =
    TopAppBar(title, modifier, navigationIcon, actions, colors = colors)

// ---- snackbars -----------------------------------------------------------------------------------

class SnackbarData(val message: String, val actionLabel: String?)

/**
 * Holds the snackbar shown now; showSnackbar returns when it is dismissed (or its action taken), or when its
 * duration runs out: 4 s short, 10 s long (with an action, indefinite).
 */
open class SnackbarHostState {
    /** showSnackbar$default(state, message, actionLabel, continuation, mask), as compiled code calls it (te3.b). */
    companion object {
        @JvmStatic fun b(state: SnackbarHostState, message: String, actionLabel: String?, continuation: kotlin.coroutines.Continuation<*>, mask: Int): Any? =
            unnamed.suspendCall(continuation) { state.showSnackbar(message, actionLabel) }
    }

    private val current = mutableStateOf<Pair<SnackbarData, unnamed.ReminderState>?>(null)
    /** The system's accessibility manager, as the shown host found it (for reminderWait's stretch). */
    internal var accessibility: unnamed.AccessibilityHolder? = null
    val currentSnackbarData: SnackbarData? get() = current.value?.first
    /** The timeout is SuspendTaskContinuation's reminderWait (4 s short, 10 s long, with the accessibility stretch). */
    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false,
                             duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite): SnackbarResult =
        kotlinx.coroutines.coroutineScope {
            var timer: kotlinx.coroutines.Job? = null
            try {
                // There is no queue: a second call replaces the snackbar being shown, unlike
                // Material 3, which makes later calls wait their turn. withDismissAction is
                // ignored.
                kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
                    val reminder = unnamed.ReminderState(unnamed.ReminderVisuals(actionLabel, unnamed.ReminderDuration.entries[duration.ordinal]), continuation)
                    current.value = SnackbarData(message, actionLabel) to reminder
                    timer = launch { unnamed.reminderWait(reminder, accessibility) }
                }
            } finally {
                timer?.cancel()
                current.value = null
            }
        }
    internal fun finish(result: SnackbarResult) {
        val continuation = current.value?.second?.continuation ?: return
        if (continuation.isActive) continuation.resumeWith(Result.success(result))
    }
}
enum class SnackbarResult { Dismissed, ActionPerformed }
enum class SnackbarDuration { Short, Long, Indefinite }

/** The current snackbar as a row: the message and, if any, the action button (tapping it or the row dismisses). */
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: ((SnackbarData) -> Unit)? = null) {
    val context = runCatching { androidx.compose.ui.platform.LocalContext.current }.getOrNull()
    hostState.accessibility = unnamed.AccessibilityHolder(context?.getSystemService(android.view.accessibility.AccessibilityManager::class.java))
    val data = hostState.currentSnackbarData ?: return
    if (snackbar != null) { snackbar(data); return }
    Row(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.inverseSurface).padding(Dp(12f)),
        verticalAlignment = Alignment.CenterVertically) {
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.inverseOnSurface) {
            Box(Modifier.weight(1f, true)) { Text(data.message) }
            val label = data.actionLabel
            // Without an action label, a "×" dismiss button is always shown, unlike Material 3's
            // default snackbar, which shows one only when withDismissAction is true.
            if (label != null) TextButton(onClick = { hostState.finish(SnackbarResult.ActionPerformed) }) { Text(label) }
            else TextButton(onClick = { hostState.finish(SnackbarResult.Dismissed) }) { Text("×") }
        }
    }
}

// ---- dialogs -------------------------------------------------------------------------------------

/** An alert dialog shown in place as a plain card: title, text, then the buttons in a row. */
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: () -> Unit, modifier: Modifier = Modifier,
                dismissButton: (() -> Unit)? = null, icon: (() -> Unit)? = null, title: (() -> Unit)? = null,
                text: (() -> Unit)? = null, shape: Shape? = null, containerColor: Color = Color.Unspecified,
                iconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
                textContentColor: Color = Color.Unspecified, tonalElevation: Dp = Dp(0f), properties: Any? = null) {
    // onDismissRequest is never called, and shape, the colour arguments and tonalElevation are
    // ignored, unlike Material 3, which shows the dialog in its own window and dismisses it on
    // back or an outside tap.
    Column(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(Dp(24f))) {
        icon?.invoke()
        title?.invoke()
        text?.invoke()
        Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
            dismissButton?.invoke()
            confirmButton()
        }
    }
}

/**
 * The content is laid out in place, and onDismissRequest and properties are ignored, unlike
 * Compose's Dialog, which opens a separate window.
 */
fun Dialog(onDismissRequest: () -> Unit, properties: Any? = null, content: () -> Unit) = Box { content() }

// ---- menus ---------------------------------------------------------------------------------------

/** A dropdown menu: its items in a column while expanded, nothing otherwise. */
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, offset: Any? = null,
                 content: ColumnScope.() -> Unit) {
    if (expanded) Column(modifier.background(MaterialTheme.colorScheme.surfaceContainer), content = content)
}

fun DropdownMenuItem(text: () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier,
                     leadingIcon: (() -> Unit)? = null, trailingIcon: (() -> Unit)? = null, enabled: Boolean = true,
                     colors: Any? = null, contentPadding: PaddingValues? = null, interactionSource: Any? = null) {
    val node = ButtonNode(onClick, enabled)
    node.modifier = modifier.fillMaxWidth().padding(horizontal = Dp(12f), vertical = Dp(8f))
    node.measurePolicy = LinearPolicy(false, null, Alignment.CenterVertically)
    ComposerImpl.requireCurrent().emit(node) {
        leadingIcon?.invoke()
        text()
        trailingIcon?.invoke()
    }
}

interface ExposedDropdownMenuBoxScope {
    /**
     * Both menuAnchor forms return the modifier unchanged, unlike Material 3, which marks the
     * anchor the menu positions against.
     */
    fun Modifier.menuAnchor(): Modifier = this
    fun Modifier.menuAnchor(type: Any?, enabled: Boolean = true): Modifier = this
    fun ExposedDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier,
                            content: ColumnScope.() -> Unit) = DropdownMenu(expanded, onDismissRequest, modifier, null, content)
}
private object ExposedDropdownMenuBoxScopeInstance : ExposedDropdownMenuBoxScope

/** The box around an exposed dropdown: tapping it toggles the menu. */
fun ExposedDropdownMenuBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier,
                           content: ExposedDropdownMenuBoxScope.() -> Unit) {
    // The whole box is one clickable node, with the menu emitted inside it, unlike Material 3,
    // which toggles only on taps on the anchor.
    val node = ButtonNode({ onExpandedChange(!expanded) })
    node.modifier = modifier
    node.measurePolicy = LinearPolicy(true, null, null)
    ComposerImpl.requireCurrent().emit(node) { ExposedDropdownMenuBoxScopeInstance.content() }
}

object ExposedDropdownMenuDefaults {
    fun TrailingIcon(expanded: Boolean, modifier: Modifier = Modifier) =
        Icon(null, if (expanded) "collapse" else "expand", modifier)
    /**
     * Both colour factories return null, unlike Material 3, which returns colour objects.
     */
    fun textFieldColors(): Any? = null
    fun outlinedTextFieldColors(): Any? = null
}

// ---- chips and toggles ---------------------------------------------------------------------------

class SelectableChipColors(val selectedContainerColor: Color, val selectedLabelColor: Color, val containerColor: Color)
object FilterChipDefaults {
    fun filterChipColors(containerColor: Color = Color.Unspecified, labelColor: Color = Color.Unspecified,
                         iconColor: Color = Color.Unspecified, selectedContainerColor: Color = Color.Unspecified,
                         selectedLabelColor: Color = Color.Unspecified, selectedLeadingIconColor: Color = Color.Unspecified) =
        SelectableChipColors(selectedContainerColor, selectedLabelColor, containerColor)
}

/** A chip: a clickable row holding its label; selected, it takes its selected colours. */
fun FilterChip(selected: Boolean, onClick: () -> Unit, label: () -> Unit, modifier: Modifier = Modifier,
               enabled: Boolean = true, leadingIcon: (() -> Unit)? = null, trailingIcon: (() -> Unit)? = null,
               shape: Shape? = null, colors: SelectableChipColors? = null, elevation: Any? = null, border: Any? = null) {
    val scheme = MaterialTheme.colorScheme
    val bg = if (selected) colors?.selectedContainerColor?.takeIf { !unnamed.Colors.isUnspecified(it.packed) } ?: scheme.secondaryContainer
             else colors?.containerColor?.takeIf { !unnamed.Colors.isUnspecified(it.packed) } ?: Color.Transparent
    val fg = if (selected) colors?.selectedLabelColor ?: Color.Unspecified else Color.Unspecified
    emitButton(onClick, modifier.padding(Dp(4f)), enabled, bg.packed, fg) {
        leadingIcon?.invoke()
        label()
        trailingIcon?.invoke()
    }
}
fun AssistChip(onClick: () -> Unit, label: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
               leadingIcon: (() -> Unit)? = null, trailingIcon: (() -> Unit)? = null) =
    FilterChip(false, onClick, label, modifier, enabled, leadingIcon, trailingIcon)

/** A switch or checkbox: a clickable row with a check mark text (on/off), calling onCheckedChange(!checked). */
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier,
           thumbContent: (() -> Unit)? = null, enabled: Boolean = true, colors: Any? = null) =
    emitButton({ onCheckedChange?.invoke(!checked) }, modifier, enabled, 0L, null) { Text(if (checked) "☑" else "☐") }
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier,
             enabled: Boolean = true, colors: Any? = null) = Switch(checked, onCheckedChange, modifier, null, enabled)
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true,
                colors: Any? = null) =
    emitButton({ onClick?.invoke() }, modifier, enabled, 0L, null) { Text(if (selected) "◉" else "○") }
