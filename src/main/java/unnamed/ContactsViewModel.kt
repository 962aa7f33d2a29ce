/*
 * Runs the contacts screen. ContactsScreen reads ContactsViewModel.state and calls its actions;
 * each action launches in viewModelScope, calls ContactsRepository and writes the outcome back
 * into the one ContactsUiState flow. Every repository call returns a Result, so failures arrive as
 * a message in the state rather than as exceptions. After a delete the list is refetched through
 * loadContacts rather than patched locally. Create and rename run in SuspendStateMachine kind 24
 * and renameContact rather than a coroutine written here.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.Contact
import ai.synelor.app.data.model.ContactDetail
import ai.synelor.app.data.model.ContactFile
import ai.synelor.app.data.model.CreateContactRequest
import ai.synelor.app.data.model.RenameContactRequest
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/** The contacts endpoints, each call answered as a Result. */
class ContactsRepository(private val api: ApiService) {
    suspend fun list(): Result<List<Contact>> = runCatching { api.getContacts() }
    suspend fun create(label: String) = runCatching { api.createContact(CreateContactRequest(label)) }
    suspend fun renameContact(id: Int, label: String) = runCatching { api.renameContact(id, RenameContactRequest(label)) }
    suspend fun delete(id: Int) = runCatching { api.deleteContact(id) }
    /**
     * The detail and the files are fetched one after the other; if either call throws, the whole
     * Result fails and neither is shown.
     */
    suspend fun detail(id: Int): Result<Pair<ContactDetail, List<ContactFile>>> =
        runCatching { api.getContactDetail(id) to api.getContactFiles(id) }

    /** create as SuspendStateMachine's kind 24 calls it (continuation-passing form). */
    fun createContact(label: String, continuation: Continuation<*>): Any? = resultCall(continuation) { create(label) }
}

/**
 * The contacts screen: the list, the contact being renamed and its new name, the opened contact
 * with its files, and the last message (created, renamed, or why not).
 */
data class ContactsUiState(
    val contacts: List<Contact> = emptyList(),
    val isLoading: Boolean = false,
    val renameTarget: Int? = null,
    val renameInput: String = "",
    val opened: ContactDetail? = null,
    val files: List<ContactFile> = emptyList(),
    val message: String? = null,
) {
    /**
     * In copyWith only the message can change. Any keep with bit 11 (2048) set returns this same
     * state, while keep 0 returns a copy with the message replaced; the eleven other arguments are
     * ignored either way.
     */
    companion object {
        /**
         * A 12-field copy with a keep mask, as SuspendStateMachine's kind 24 calls it: of its fields this state
         * keeps the twelfth, the message (bit 11 of keep clear takes it); the others it does not have.
         */
        @JvmStatic
        fun copyWith(
            state: ContactsUiState, a: Any?, b: Boolean, c: Any?, d: Any?, e: Any?, f: Any?, g: Boolean, h: Boolean,
            i: Any?, j: Any?, k: Any?, message: String?, keep: Int,
        ) = if (keep and 2048 == 0) state.copy(message = message) else state
    }
}

/**
 * Owns the screen's state. Every method returns at once and applies its result later from a
 * coroutine, so two quick calls may finish in either order.
 */
class ContactsViewModel(
    @JvmField val contactsRepository: ContactsRepository,
    @JvmField val localeManager: LocaleManager,
) : ViewModel() {
    val state = MutableStateFlow(ContactsUiState())

    /** The state and the contacts client, under the names SuspendStateMachine's kind 24 reads. */
    val uiState get() = state
    /**
     * Like uiState, this returns the object itself rather than a copy: contactsApi is the
     * repository, and uiState is the state flow.
     */
    val contactsApi get() = contactsRepository

    fun loadContacts() {
        // isLoading is set before the request starts. Success replaces the list; a failure keeps
        // the old list and shows the error message.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            contactsRepository.list()
                .onSuccess { state.value = state.value.copy(contacts = it, isLoading = false) }
                .onFailure { state.value = state.value.copy(isLoading = false, message = it.message) }
        }
    }

    /** Creates a contact, then reloads the list; the message says whether it was created (SuspendStateMachine's kind 24). */
    fun create(label: String) {
        viewModelScope.launch(block = SuspendStateMachine(this, label, null, 24) as suspend CoroutineScope.() -> kotlin.Unit)
    }

    fun startRename(contact: Contact) {
        // Copies the contact's current label into renameInput, which the rename row's field takes
        // as its first value.
        state.value = state.value.copy(renameTarget = contact.id, renameInput = contact.label)
    }

    /** Renames a contact (ActionContinuation.kt's renameContact). */
    fun rename(contactId: Int, label: String) {
        viewModelScope.launch { renameContact(contactId, label) }
    }

    fun delete(contactId: Int) {
        viewModelScope.launch {
            contactsRepository.delete(contactId).onSuccess {
                // If the deleted contact is the open one, it is closed along with its files before
                // the list reloads; deleting any other contact leaves the opened one as it is.
                if (state.value.opened?.id == contactId) state.value = state.value.copy(opened = null, files = emptyList())
                loadContacts()
            }.onFailure { state.value = state.value.copy(message = it.message) }
        }
    }

    /** Opens a contact: its files and the assessments recorded for it. */
    fun open(contactId: Int) {
        viewModelScope.launch {
            // Success replaces the opened contact and its files together; a failure keeps whatever
            // was open and sets the message.
            contactsRepository.detail(contactId)
                .onSuccess { (detail, files) -> state.value = state.value.copy(opened = detail, files = files) }
                .onFailure { state.value = state.value.copy(message = it.message) }
        }
    }
}

/**
 * The contacts: add one by name; each contact with its assessment tools, to open (its files and
 * assessments), rename or delete; the opened contact's files and assessments below.
 */
@Composable
fun ContactsScreen(viewModel: ContactsViewModel, lm: LocaleManager) {
    val state = viewModel.state.collectAsState().value
    var name by remember { mutableStateOf("") }
    // holder receives the latest state on every recomposition, so ScreenSectionRenderer, which
    // reads through the holder, sees current values.
    val holder = remember { yb2(state) }
    holder.value = state
    // Keyed on Unit, so the list loads once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadContacts() }
    Column {
        ScreenSectionRenderer(holder, lm, 4).c(currentComposer, 0)
        Row {
            OutlinedTextField(value = name, onValueChange = { name = it }, placeholder = { jf0(lm, 2).combine(currentComposer, 0) })
            // The field is cleared right after create is called. The button stays disabled while
            // the name is empty or only spaces.
            Button(onClick = { viewModel.create(name); name = "" }, enabled = name.isNotBlank()) { jf0(lm, 1).combine(currentComposer, 0) }
        }
        state.message?.let { Text(it) }
        for (contact in state.contacts) {
            if (state.renameTarget == contact.id) {
                // input starts from renameInput and stays local until the confirm button sends it
                // to rename.
                var input by remember { mutableStateOf(state.renameInput) }
                Row {
                    OutlinedTextField(value = input, onValueChange = { input = it })
                    TextButton(onClick = { viewModel.rename(contact.id, input) }) { DialogButtonContent(lm, 3).invoke(RowScopeInstance, currentComposer, 0) }
                }
                // The contact under rename shows only its edit row, not its normal actions.
                continue
            }
            Row {
                TextButton(onClick = { viewModel.open(contact.id) }) { Text(contact.label) }
                ComposableBlockWrapper(contact, lm, 4).b(null, currentComposer, 0)
                IconButton(onClick = { viewModel.startRename(contact) }) { jf0(lm, 7).combine(currentComposer, 0) }
                IconButton(onClick = { viewModel.delete(contact.id) }) { jf0(lm, 8).combine(currentComposer, 0) }
            }
        }
        state.opened?.let { opened ->
            Text(opened.label)
            // A contact with no psychometrics map lists no tools; each key is shown as it stands.
            for (tool in opened.psychometrics.orEmpty().keys) Text(tool)
            for (file in state.files) Text(file.name)
        }
    }
}

/** A line of body text in the given colour (packed). */
object BodyTextKt {
    @JvmStatic fun BodyText(text: String, color: Long, composer: ComposerImpl, changed: Int) =
        TextEmitter.text(text, null, color, null, null, 0, null, composer)
}
