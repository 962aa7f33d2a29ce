/*
 * Builds the chat route in Compose. ChatRoute copies the view model's uiState into a local
 * MutableState, starts the effects that load the account access, the profile and the open session,
 * and hands the shared states to ChatScreen and to the keep section. The header, banners,
 * attachment list and footer all read that one state holder. User actions go back to the view
 * model (sendMessage, promoteAttachment, dismissPromotion, changeLanguage) or to numbered action
 * jobs. Picked files travel from AttachmentPicker, a headless framework fragment, through onAction
 * to an upload task launched in viewModelScope, so uploads are not tied to the composition.
 */
package unnamed

import ai.synelor.app.data.locale.LocalLocaleKt
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.AccountAccess
import ai.synelor.app.data.model.ChatMessage
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

// The chat route's content around ChatScreen, and the parts ChatScreen names: the header, the
// status banner, the staged attachments, the account banners and the footer with the input.

/** The chat code's uploader: the remote data source. */
typealias UploadRepository = RemoteDataSource

/** The chat view model as SuspendTask's kind 3 (upload the picked files one by one) names it. */
typealias AttachmentViewModel = ChatViewModel
/**
 * Returns the view model's own uiState object under another name.
 */
val ChatViewModel.state get() = uiState
/**
 * Always yields null.
 */
val ChatViewModel.Companion.CONFIG: Any? get() = null
/** uploadAttachment with an explicit continuation: whether to go on with the next file. */
fun ChatViewModel.uploadUri(sessionId: String, uri: android.net.Uri, continuation: kotlin.coroutines.Continuation<*>): Any? =
    suspendCall(continuation) { uploadAttachment(sessionId, uri) }

/** The ingesting hint while the files upload: it moves on every 6 s. */
class UploadProgressBlock(private val viewModel: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs the view model's pollCaseIndex in the given scope; the completion argument is not
     * stored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.pollCaseIndex(scope)
}

/** The footer's input: the text being written. */
class ChatInputController {
    /**
     * Starts empty. The footer writes it on each keystroke and clears it after a send, and
     * ChatRoute remembers the controller, so the text survives recomposition.
     */
    val text: MutableState<String> = mutableStateOf("")
}

/**
 * The chat route: "chat/new" passes a null [sessionId], "chat/{id}" the id. Opens the session
 * (its title and history), loads the profile (name, voice, locale) once, follows the view
 * model's state and shows ChatScreen; a picked file ([android.net.Uri] through onAction) is
 * uploaded into the open session.
 */
@Composable
fun ChatRoute(
    sessionId: String?,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    viewModel: ChatViewModel = koinViewModel(qualifier = null),
) {
    // Used here for the lifecycle observer and handed to ChatScreen for the message items.
    val context = LocalContext.current
    val localeManager = viewModel.localeManager
    // Keyed on the view model, so a different view model instance starts from its own current
    // uiState; the collector below keeps this copy in step.
    val chatState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    // Starts false and is shared by ChatScreen and the footer.
    val inputState = remember { mutableStateOf(false) }
    // Whether the keep section is dismissed: a reply's keep action (KeepAction) clears it.
    val keepSectionDismissed = remember { mutableStateOf(true) }
    val listState = remember { mutableStateOf(false) }
    // Null until a profile request succeeds, so the account banners have nothing to show before
    // then.
    val accountState = remember { mutableStateOf<AccountAccess?>(null) }
    val inputController = remember { ChatInputController() }
    // Remembered without a key, so the scroll position survives recomposition and is shared by the
    // scroll job and ChatScreen.
    val messageListState = remember { LazyListState() }

    // Copies every uiState emission into chatState, so the composables that take the MutableState
    // recompose on each change.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { chatState.value = it } }
    // The newest message is kept in view as messages arrive.
    ComposeCalls.launchedEffect(arrayOf(chatState.value.messages.size), ScrollToLastItemJob(messageListState, chatState, null, 0), currentComposer as ComposerImpl)
    // Runs once per view model: ChatActionJob kind 2 with the stored email, or with an empty
    // string when none is stored.
    LaunchedEffect(viewModel) {
        ChatActionJob(viewModel, viewModel.preferences.currentEmail() ?: "", 2).invoke()
    }
    // The account's access (trial days or the wall), read again whenever the paid flag changes
    // (a refused request drops it).
    LaunchedEffect(viewModel) {
        // proState is collected for the life of the effect, so each emission sends a new profile
        // request; a failed request leaves the previous accountState in place.
        viewModel.preferences.proState.collect {
            viewModel.uploadRepository.fetchUserInfo().onSuccess { accountState.value = AccountAccess.from(it) }
        }
    }
    // Keyed on sessionId too, so moving between chats cancels the running block and starts it
    // again for the new id.
    LaunchedEffect(viewModel, sessionId) {
        // Clears the messages when the route's session differs from the open one, and always for a
        // new chat. Reopening the id already open keeps the loaded messages; for example,
        // "chat/abc" while "abc" is open skips the reset.
        if (sessionId != viewModel.uiState.value.sessionId || sessionId == null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(sessionId = sessionId, messages = emptyList())
        }
        // Mirrors the route's session id into sessionState before any load starts, including null
        // for a new chat.
        viewModel.sessionState.value = sessionId
        if (sessionId != null) {
            // Jobs 3 and 4 run one after the other in this effect, and only for an existing
            // session.
            ChatActionJob(viewModel, sessionId, 3).invoke()
            ChatActionJob(viewModel, sessionId, 4).invoke()
        }
    }

    // Back in the foreground while a reply of the open session is pending, the chat re-checks it (ChatActionJob 5).
    val lifecycle = (context as? LifecycleOwner)?.lifecycle
    // Keyed on the lifecycle, so the observer moves with it. onDispose removes it, so no observer
    // outlives the route. A context that is not a LifecycleOwner gives a null lifecycle, and
    // nothing is registered.
    DisposableEffect(viewModel, lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            val open = viewModel.uiState.value.sessionId
            // Reads the open session when the event arrives, not at registration, so it follows
            // session changes without registering again.
            if (event == Lifecycle.Event.ON_RESUME && open != null && viewModel.pendingIndexes[open] != null) {
                // The observer callback is not a coroutine, so the job is launched in
                // viewModelScope.
                viewModel.viewModelScope.launch { ChatActionJob(viewModel, open, 5).invoke() }
            }
        }
        lifecycle?.addObserver(observer)
        onDispose { lifecycle?.removeObserver(observer) }
    }

    // Acts only on a List (the picker's Uris); any other action value is ignored.
    val onAction: (Any?) -> Unit = { action ->
        // The picked files upload one by one (SuspendTask's kind 3), the ingesting line under the attachments.
        @Suppress("UNCHECKED_CAST")
        if (action is List<*>) viewModel.viewModelScope.launch(block = SuspendTask(viewModel, action, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // Casts the locale composition local to accept Any?, so the LocaleManager can be provided
    // through it.
    @Suppress("UNCHECKED_CAST")
    val localLocale = LocalLocaleKt.getLocalLocale() as ProvidableCompositionLocal<Any?>
    CompositionLocalProvider(localLocale provides localeManager) {
        Column {
            // Shows the banner while languageChange holds a value; null hides it.
            viewModel.languageChange.collectAsStateValue()?.let { change ->
                LanguageChangeBanner(change, viewModel)
            }
            // An empty chat shows the compact header (the coach's name and the user's) in place of the list.
            val isCompact = chatState.value.messages.isEmpty() && !chatState.value.isLoading
            // ChatScreen fills what the keep section below leaves.
            Box(Modifier.weight(1f, true)) {
                ChatScreen(
                    paddingValues, viewModel, chatState, localeManager, isCompact, inputState, messageListState,
                    viewModel.repository, context, keepSectionDismissed, accountState, inputController, onAction, listState,
                )
            }
            // The keep section appears only once something sets the flag to false; its close
            // callback sets it back to true.
            if (keepSectionDismissed.value == false) {
                // Gets its own view model from Koin and is given the current session id, which is
                // null in a new chat.
                CommitmentsContent(koinViewModel(qualifier = null), localeManager, chatState.value.sessionId) { keepSectionDismissed.value = true }
            }
        }
    }
}

/**
 * Starts from the flow's current value and updates a remembered state on each emission. Both are
 * keyed on the flow instance, so a different flow starts over.
 */
@Composable
private fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsStateValue(): T {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state.value
}

/** The confirmation of a language change, in the new and the previous language, with undo. */
@Composable
fun LanguageChangeBanner(change: LanguageChange, viewModel: ChatViewModel) {
    // The text takes the remaining width, and the undo button sits at the end.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(change.text, Modifier.weight(1f, true))
        // Undo switches back to oldLocale through changeLanguage, then launches job 7 for that
        // locale in viewModelScope, so the job goes on after the banner leaves composition.
        TextButton(onClick = {
            viewModel.changeLanguage(change.oldLocale, true) {}
            viewModel.viewModelScope.launch { ChatActionJob(viewModel, change.oldLocale, 7).invoke() }
        }) { Text(change.undo) }
    }
}

/** The compact header: the coach's name, the subtitle and the extra line; tapping it opens the input. */
@Composable
fun ChatCompactHeader(title: String?, subtitle: String?, modifier: Modifier, extra: String?, onOpen: (Boolean) -> Unit) {
    Column(modifier.padding(16.dp)) {
        // A null title shows an empty button; tapping it calls onOpen(true).
        TextButton(onClick = { onOpen(true) }) { Text(title.orEmpty(), style = MaterialTheme.typography.titleLarge) }
        // The subtitle and the extra line are each drawn only when non-null.
        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        if (extra != null) Text(extra, style = MaterialTheme.typography.bodySmall)
    }
}

/** The line under the messages while a reply runs: the tool status label. */
@Composable
fun ChatStatusBanner(chatState: MutableState<ChatState2>) {
    // Shows an empty string when statusMessage is null.
    Text(
        chatState.value.statusMessage ?: "",
        Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The messages of the chat, one ChatMessageItem each. */
fun LazyListScope.chatMessageItems(
    chatState: MutableState<ChatState2>,
    viewModel: ChatViewModel,
    uploader: UploadRepository,
    context: android.content.Context,
    keepSectionDismissed: MutableState<Boolean>,
) {
    // Reads the messages once; the item count passed below comes from this snapshot.
    val messages: List<ChatMessage> = chatState.value.messages
    val actions = remember { ChatActions() }
    (this as jw1).M(messages.size, null, null,
        ChatMessageItem(messages, viewModel, actions, context, chatState as MutableBooleanState, keepSectionDismissed as MutableBooleanState))
}

/** The staged attachments: each name with a remove button. */
fun LazyListScope.pendingAttachments(
    chatState: MutableState<ChatState2>,
    viewModel: ChatViewModel,
    localeManager: LocaleManager,
) {
    // Reads the list once, so each remove button holds the position the attachment had when the
    // list was built, and RemoveItemAction receives that index.
    val attachments = chatState.value.attachments
    items(attachments.size) { index ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(attachments[index].displayName)
            TextButton(onClick = { RemoveItemAction(viewModel, index).invoke() }) { Text("×") }
        }
    }
}

/** The promote button's label: DialogButtonContent variant 7. */
@Composable
fun PromoteLabel(localeManager: LocaleManager) {
    // Calls the label content with RowScopeInstance as its receiver, so it can be drawn outside a
    // Row.
    DialogButtonContent(localeManager, 7).invoke(RowScopeInstance, currentComposer, 0)
}

/** The dismiss button's label: DialogButtonContent variant 8. */
@Composable
fun DismissLabel(localeManager: LocaleManager) {
    DialogButtonContent(localeManager, 8).invoke(RowScopeInstance, currentComposer, 0)
}

/** The account wall: the account needs a subscription, so the input is hidden. */
@Composable
fun WalledBanner(account: AccountAccess) {
    // Reads the LocaleManager that ChatRoute's CompositionLocalProvider puts under the locale
    // local.
    val localeManager = ComposerImpl.requireCurrent().consume(ai.synelor.app.data.locale.LocalLocaleKt.getLocalLocale()) as LocaleManager
    AccountWallContent(localeManager, account)
}

/** The account line over the input: the trial's "N days left" notice, when there is one. */
@Composable
fun AccountBanner(account: AccountAccess) {
    // Reads the LocaleManager from the same composition local as WalledBanner.
    val localeManager = ComposerImpl.requireCurrent().consume(ai.synelor.app.data.locale.LocalLocaleKt.getLocalLocale()) as LocaleManager
    TrialNotice(localeManager, account)
}

/** The footer: the message input, attach and send. */
@Composable
fun ChatFooter(
    inputController: ChatInputController,
    onAction: (Any?) -> Unit,
    chatState: MutableState<ChatState2>,
    inputState: MutableState<Boolean>,
    viewModel: ChatViewModel,
    localeManager: LocaleManager,
    listState: MutableState<Boolean>,
) {
    // Reads the state once per composition; the send click below checks this snapshot's isLoading.
    val state = chatState.value
    val context = LocalContext.current
    // The attach error is shown above the input row while it is set.
    if (state.attachError != null) {
        Text(state.attachError, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Attaching needs an open session: the file goes into it.
        val canAttach = state.sessionId != null && !state.isUploading
        // The context must be an Activity because the picker fragment is added to its fragment
        // manager; the picked Uris reach onAction as a list.
        IconButton(onClick = { AttachmentPicker.open(context as android.app.Activity) { onAction(it) } }, enabled = canAttach) {
            // The attach icon is drawn from canAttach, so it follows the button's enabled state.
            ChatActionLambda(localeManager, canAttach, 0).c(ComposerImpl.requireCurrent(), 0)
        }
        // Only inputEnabled disables the field; a running reply still allows typing and blocks
        // only sending.
        OutlinedTextField(
            value = inputController.text.value,
            onValueChange = { inputController.text.value = it },
            modifier = Modifier.weight(1f, true),
            enabled = state.inputEnabled,
            placeholder = { Text(localeManager.t("chat.placeholder")) },
        )
        // Blank text is ignored, and so is a click while a reply runs. A sent text is cleared
        // right after it is handed to sendMessage.
        IconButton(
            onClick = {
                val text = inputController.text.value
                if (text.isNotBlank() && !state.isLoading) {
                    viewModel.sendMessage(text)
                    inputController.text.value = ""
                }
            },
            enabled = !state.isLoading,
        ) { ScreenSectionRenderer(inputController.text as yb2, localeManager, 1).c(currentComposer, 0) }
    }
}

/** Adds the staged attachment at [index] to the profile's files (the hint's accept button; ActionContinuation.kt's promoteAttachment). */
fun ChatViewModel.promoteAttachment(index: Int) {
    // An index past the end returns without doing anything; for example, index 2 with two staged
    // attachments.
    val attachment = uiState.value.attachments.getOrNull(index) ?: return
    // Calls the suspend overload with the attachment and its index, in viewModelScope.
    viewModelScope.launch { promoteAttachment(attachment, index) }
}

/** Drops the promotion hint of the staged attachment at [index]; the attachment stays. */
fun ChatViewModel.dismissPromotion(index: Int) {
    // Copies the list, so the new state gets its own list and the previous state's list is left as
    // it was.
    val items = ArrayList(uiState.value.attachments)
    val attachment = items.getOrNull(index) ?: return
    // Only promoteKind is cleared, so the attachment stays staged with all its other fields.
    items[index] = attachment.copy(promoteKind = null)
    // The new state goes straight into uiState, which ChatRoute's collector copies into its
    // chatState.
    uiState.value = uiState.value.copy(attachments = items)
}

/**
 * The system file picker for chat attachments: a headless framework fragment starts it and hands
 * the picked file's Uri to the callback.
 */
class AttachmentPicker : android.app.Fragment() {
    /**
     * Set on every open. The fragment is reused, so the latest callback replaces the earlier one.
     */
    private var onPicked: ((List<android.net.Uri>) -> Unit)? = null

    @Deprecated("framework fragment result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // Several picked files arrive in clipData and a single file in data. For example, three
        // files give three Uris from clipData, and one file gives a one-item list from data.
        val clip = data?.clipData
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
        // Ignores other request codes, cancelled pickers and empty results.
        if (requestCode == REQUEST && resultCode == android.app.Activity.RESULT_OK && uris.isNotEmpty()) onPicked?.invoke(uris)
    }

    companion object {
        /**
         * Compared in onActivityResult to recognise this picker's result.
         */
        const val REQUEST = 41
        private const val TAG = "chat.attachmentPicker"

        @Suppress("DEPRECATION")
        fun open(activity: android.app.Activity, onPicked: (List<android.net.Uri>) -> Unit) {
            val manager = activity.fragmentManager
            // Reuses a fragment already added under TAG. Otherwise commitNow attaches a new one at
            // once, so it can start the picker straight away.
            val picker = manager.findFragmentByTag(TAG) as? AttachmentPicker
                ?: AttachmentPicker().also { manager.beginTransaction().add(it, TAG).commitNow() }
            picker.onPicked = onPicked
            // Opens any MIME type, limited to openable content, and allows several files.
            picker.startActivityForResult(
                android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("*/*")
                    .addCategory(android.content.Intent.CATEGORY_OPENABLE).putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true),
                REQUEST,
            )
        }
    }
}
