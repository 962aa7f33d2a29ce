/*
 * Lists a fixed set of assessment tools as a two-column grid and, once one is picked, shows its
 * local HTML page in a WebView, with a bar to choose whether the assessment is about the user or a
 * contact and to sync the results. AssessmentsScreen remembers the selected tool and the live
 * WebView, reads AssessmentState from the view model, and passes both to ToolDetailScreen and
 * ToolWebView. ToolWebView builds the asset URL and an injected script from the display name and
 * language, and a change to either creates a new view. Both ways of closing a tool call closeTool
 * and clear the stored WebView and the selection. getLocalizedString resolves card and title text
 * through translation keys and falls back to built-in text.
 */
package unnamed

import ai.synelor.app.data.locale.LocalLocale
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.Contact
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Balance
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.androidx.compose.koinViewModel
import java.net.URLEncoder

/**
 * The order of this list is the order of the cards in ToolGrid. Each entry's id builds its
 * translation keys, and its file is looked up under the assets tools folder by ToolWebView.
 */
val tools = listOf(
    AssessmentTool(
        "compass", "AL_COMPASS", "AL-LeadershipCompass.html", "Barriers to being a leader",
        "Nine things that most often stop people stepping up. Which might be yours?", "Leadership", 7,
        Icons.Filled.Explore, Color(0xFF3B82F6)
    ),
    AssessmentTool(
        "ocean", "BIG_FIVE_OCEAN", "AL-Big Five OCEAN Self Assessment Tool.html", "Big Five (OCEAN)",
        "Scientific gold standard for personality traits.", "Personality", 8,
        Icons.Filled.Psychology, Color(0xFF8B5CF6)
    ),
    AssessmentTool(
        "bolman", "AL_LEADERSHIP_LENS", "AL-LeadershipLens_Assessment.html",
        "What is your leadership lens?", "Structural, HR, Political, or Symbolic leadership lens.",
        "Leadership", 5, Icons.Filled.Groups, Color(0xFF10B981)
    ),
    AssessmentTool(
        "tki", "AL_CONFLICT_STYLE", "AL-ConflictStyle_Assessment.html", "What is your conflict style?",
        "How do you handle conflict?", "Conflict", 5, Icons.Filled.Balance, Color(0xFFF97316)
    ),
    AssessmentTool(
        "eisa", "AL_EQ", "AL-EQ_Assessment.html", "What is your EQ?",
        "Measure your ability to perceive, control, and evaluate emotions.", "EQ", 4,
        Icons.Filled.Favorite, Color(0xFFEF4444)
    ),
    AssessmentTool(
        "lead", "AL_LEADERSHIP_STYLE", "AL-LeadershipStyle_Assessment.html",
        "How do you adapt your leadership style?", "Delegating, Supporting, Coaching, or Directing.",
        "Leadership", 6, leadershipStyleIcon(), Color(0xFF06B6D4)
    )
)

/**
 * Has no state of its own. Chip and button clicks go to the view model, and the bar redraws only
 * when the new AssessmentState arrives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolDetailScreen(
    state: AssessmentState,
    tool: AssessmentTool,
    webView: WebView?,
    viewModel: ContactPickerViewModel,
    lm: LocaleManager
) {
    val owner = state.owner
    val syncStatus = state.syncStatus
    val isSelf = owner == AssessmentOwner.SELF

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        // Owner toggle and sync bar
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicking only asks the view model to change mode. The chip shows as selected once
            // state.owner actually becomes SELF.
            FilterChip(
                selected = isSelf,
                onClick = { viewModel.selectMode(AssessmentOwner.SELF) },
                label = { Text(lm.t("assessments.self")) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = Color(0xFF3B82F6).copy(alpha = 0.15f),
                    selectedLabelColor = Color(0xFF3B82F6)
                )
            )
            FilterChip(
                selected = owner == AssessmentOwner.CONTACT,
                onClick = { viewModel.selectMode(AssessmentOwner.CONTACT) },
                label = { Text(lm.t("assessments.contact")) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = Color(0xFF8B5CF6).copy(alpha = 0.15f),
                    selectedLabelColor = Color(0xFF8B5CF6)
                )
            )
            // The weighted spacer takes the leftover width, which pushes the sync button to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Green marks a finished sync. Otherwise the colour follows the selected chip: purple
            // for a contact, blue for self.
            val syncColor = when (syncStatus) {
                SyncStatus.SUCCESS -> Color(0xFF10B981)
                else -> if (owner == AssessmentOwner.CONTACT) Color(0xFF8B5CF6) else Color(0xFF3B82F6)
            }
            // While syncing, the text is a bare "..." that is not localized. For example, owner
            // CONTACT with a status that is neither SYNCING nor SUCCESS shows the
            // "assessments.updateContact" text.
            val syncText = when (syncStatus) {
                SyncStatus.SYNCING -> "..."
                SyncStatus.SUCCESS -> lm.t("assessments.synced")
                else -> if (owner == AssessmentOwner.CONTACT) lm.t("assessments.updateContact") else lm.t("assessments.sync")
            }
            // webView may still be null here if ToolWebView has not created it yet. Disabling the
            // button while SYNCING stops a second sync from starting on top of the first.
            TextButton(
                onClick = { viewModel.sync(state, webView, tool) },
                enabled = syncStatus != SyncStatus.SYNCING
            ) {
                Text(text = syncText, color = syncColor)
            }
        }

        // The picker appears only in contact mode, and it stays disabled until state.hasLoaded is
        // true.
        if (owner == AssessmentOwner.CONTACT) {
            Spacer(modifier = Modifier.height(4.dp))
            ContactPicker(
                contacts = state.contacts,
                selectedId = state.selectedId,
                enabled = state.hasLoaded,
                onSelect = { viewModel.selectContact(it) },
                label = lm.t("contacts.selectContact")
            )
        }
    }
}

/**
 * Shows one tool page. It passes the name and language both as URL query parameters and through a
 * script that runs after every page load.
 */
@Composable
fun ToolWebView(
    tool: AssessmentTool,
    externalName: String,
    isContact: Boolean,
    currentLanguage: String,
    onWebViewCreated: (WebView) -> Unit,
    modifier: Modifier
) {
    // URLEncoder does form encoding, so a space becomes '+': "Ana Li" becomes "Ana+Li".
    val encodedName = URLEncoder.encode(externalName, "UTF-8")
    // Only the primary language subtag is passed. "pt-BR" becomes "pt", and "en" stays "en".
    val lang = currentLanguage.split("-")[0]

    val url = "file:///android_asset/tools/${tool.file}?name=$encodedName&lang=$lang"
    // Escaped for use inside a single-quoted JavaScript string
    val escapedName = externalName.replace("\\", "\\\\").replace("'", "\\'")
    // Fills the name field and switches the language select only if that option exists. It then
    // fires a change event so the page's own listeners react. $isContact is put in as the literal
    // true or false.
    val script = """
        (function() {
            var nameInput = document.getElementById('tester-name');
            if (nameInput) nameInput.value = '$escapedName';
            var langSelect = document.getElementById('language-select');
            if (langSelect) {
                var target = '${currentLanguage.split("-")[0]}';
                var exists = Array.from(langSelect.options).some(function(o) { return o.value === target; });
                if (exists) {
                    langSelect.value = target;
                    langSelect.dispatchEvent(new Event('change'));
                }
            }
            // About someone else: the header names them instead of asking
            // the self question (tools' window.alchemyContactMode).
            if ($isContact && window.alchemyContactMode) window.alchemyContactMode('$escapedName');
        })();
        """.trimIndent()

    // Keyed on script and url, so the factory lambda captures the current values.
    val factory = remember(script, url) {
        { context: Context ->
            WebView(context).apply {
                // JavaScript must be on for the injected script to run. DOM storage lets the page
                // use localStorage and sessionStorage.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    // Runs after every load, including the reloads that AssessmentsScreen
                    // triggers, so the name and language are applied again each time.
                    override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                        view?.evaluateJavascript(script, null)
                    }
                }
                loadUrl(url)
                // Hands the new view to the parent, which stores it for reloads and sync.
                onWebViewCreated(this)
            }
        }
    }
    // AndroidView runs its factory once, so a new name, mode or language makes a new view.
    key(script, url) { AndroidView(factory = factory, modifier = modifier) }
}

/**
 * The root screen. A null selectedTool shows the grid, and a non-null one shows that tool. In
 * landscape the app bar and detail bar are hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssessmentsScreen(
    viewModel: ContactPickerViewModel = koinViewModel(qualifier = null),
    onToolOpenChanged: (Boolean) -> Unit
) {
    val state by viewModel.assessmentState.collectAsState()
    val lm = LocalLocale.current
    // Held in remember, not rememberSaveable, so the selection is not kept across process
    // recreation.
    var selectedTool by remember { mutableStateOf<AssessmentTool?>(null) }
    var webView by remember { mutableStateOf<WebView?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // In landscape an open tool takes the whole screen
    val isImmersive = selectedTool != null && isLandscape

    // Reports each open or close to the caller.
    LaunchedEffect(selectedTool) {
        onToolOpenChanged(selectedTool != null)
    }
    // Reports closed when the screen leaves composition, so the caller is never left in tool-open
    // mode.
    DisposableEffect(Unit) {
        onDispose { onToolOpenChanged(false) }
    }
    // Keyed on the value itself, so the same message shown twice in a row appears only once. The
    // message is not cleared here.
    LaunchedEffect(state.message) {
        state.message?.let { snackbarHostState.showSnackbar(it) }
    }
    // showSnackbar suspends until the snackbar is dismissed, and only then is the error cleared. A
    // later identical error therefore shows again.
    LaunchedEffect(state.error) {
        state.error?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearError()
        }
    }
    // Reloads the page when the tool, the view or the owner changes, so onPageFinished injects the
    // current name again. This also fires just after a new view is stored, which reloads its first
    // load.
    LaunchedEffect(selectedTool, webView, state.owner) {
        if (selectedTool != null) {
            webView?.reload()
        }
    }

    // Active only while a tool is open. Otherwise system back goes to the caller.
    BackHandler(enabled = selectedTool != null) {
        viewModel.closeTool()
        // Clearing the stored view keeps sync from getting a view that has left the screen.
        webView = null
        selectedTool = null
    }

    // In contact mode with a non-blank contact name, that name is used. In contact mode with a
    // blank name, this falls back to state.userName.
    val displayName = if (state.owner == AssessmentOwner.CONTACT && !state.contactName.isBlank()) {
        state.contactName
    } else {
        state.userName
    }
    val background = MaterialTheme.colorScheme.background

    // In immersive mode the topBar slot is empty, and the content ignores the Scaffold padding.
    Scaffold(
        topBar = {
            if (!isImmersive) {
                TopAppBar(
                    title = {
                        val tool = selectedTool
                        Text(
                            text = if (tool != null) {
                                // The title follows the open tool, for example the
                                // "assessments.tools.ocean.title" key, or the built-in title if
                                // there is no translation.
                                getLocalizedString(lm, tool.id, "title", tool.title)
                            } else {
                                lm.t("assessments.title")
                            }
                        )
                    },
                    navigationIcon = {
                        if (selectedTool != null) {
                            IconButton(onClick = {
                                viewModel.closeTool()
                                webView = null
                                selectedTool = null
                            }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    }
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = background
    ) { padding ->
        val tool = selectedTool
        // With no tool selected, the grid gets the full padded area.
        if (tool == null) {
            ToolGrid(
                toolList = tools,
                onSelect = { selectedTool = it },
                modifier = Modifier.fillMaxSize().padding(padding)
            )
        } else {
            // Zero padding in immersive mode lets the page reach the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (isImmersive) PaddingValues(0.dp) else padding)
            ) {
                // In landscape the owner chips, sync button and contact picker are all hidden
                // while a tool is open.
                if (!isImmersive) {
                    ToolDetailScreen(state, tool, webView, viewModel, lm)
                }
                // weight(1f) gives the page all the height left below the detail bar.
                ToolWebView(
                    tool = tool,
                    externalName = displayName,
                    isContact = state.owner == AssessmentOwner.CONTACT,
                    currentLanguage = lm.getLanguage(),
                    onWebViewCreated = { webView = it },
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
            }
        }
    }
}

/**
 * A read-only dropdown that reports the chosen contact's id. It never changes the selection
 * itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactPicker(
    contacts: List<Contact>,
    selectedId: Int?,
    enabled: Boolean,
    onSelect: (Int) -> Unit,
    label: String
) {
    var expanded by remember { mutableStateOf(false) }
    // A null selectedId, or an id not in contacts, leaves the field empty.
    val selectedContact = contacts.find { it.id == selectedId }
    val selectedLabel = selectedContact?.label ?: ""

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enabled) expanded = it }
    ) {
        // Read-only with a no-op onValueChange, so the field shows the selection but cannot be
        // typed in.
        OutlinedTextField(
            value = selectedLabel,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor().fillMaxWidth()
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // A contact with a null label shows as an empty item but can still be selected.
            contacts.forEach { contact ->
                DropdownMenuItem(
                    text = { Text(contact.label ?: "") },
                    onClick = {
                        onSelect(contact.id)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Fills the card with the tool colour at 8% alpha and draws the border at 20%. The whole card is
 * one click target.
 */
@Composable
fun ToolCard(tool: AssessmentTool, onClick: () -> Unit) {
    val lm = LocalLocale.current
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = tool.color.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, tool.color.copy(alpha = 0.2f))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Icon(
                imageVector = tool.icon,
                contentDescription = null,
                tint = tool.color,
                modifier = Modifier.size(32.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = getLocalizedString(lm, tool.id, "title", tool.title),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = getLocalizedString(lm, tool.id, "description", tool.description),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Two fixed columns, with a prompt header above the cards.
 */
@Composable
fun ToolGrid(
    toolList: List<AssessmentTool>,
    onSelect: (AssessmentTool) -> Unit,
    modifier: Modifier
) {
    val lm = LocalLocale.current
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // maxLineSpan equals the column count, 2 here, so the header takes a full row.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(text = lm.t("assessments.selectTool"))
        }
        items(toolList) { tool ->
            ToolCard(tool) { onSelect(tool) }
        }
    }
}

// Falls back to the built-in text when no translation exists for the key
fun getLocalizedString(lm: LocaleManager, toolId: String, key: String, fallback: String): String {
    // For id "ocean" and key "title", this builds "assessments.tools.ocean.title".
    val lKey = "assessments.tools.$toolId.$key"
    val translated = lm.t(lKey)
    // A result equal to the key is treated as a missing translation, so the built-in text is
    // returned.
    return if (translated == lKey) {
        fallback
    } else translated
}
