/*
 * Shows the journal from JournalViewModel.uiState and sends the user's actions back to it. Local
 * draft and editing state decide whether the button writes a new entry or edits an existing one,
 * and both are cleared after each send. Discussion and export results come back through the state
 * and reach the callbacks through effects keyed on them.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.JournalSyncState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The journal: write an entry (kept in the outbox and shown with a spinner until the server has
 * it, so one written offline stays visible), edit or delete one, discuss the journal in chat
 * (onDiscuss gets the chat session's id) and export it as markdown or .docx (onExport gets the
 * file). Labels and icons are the app's shared ones (jf0).
 */
@Composable
fun JournalScreen(viewModel: PendingJournalViewModel, lm: LocaleManager, onDiscuss: (String) -> Unit, onExport: (JournalFileDownload) -> Unit) {
    // viewModel must also be a JournalViewModel; any other PendingJournalViewModel fails this
    // cast.
    val state = (viewModel as JournalViewModel).uiState.collectAsState().value
    val holder = remember { yb2(state) }
    holder.value = state
    var draft by remember { mutableStateOf("") }
    var editing by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(Unit) { viewModel.load() }
    // Runs again each time discussion changes, and calls onDiscuss only while it is non-null.
    LaunchedEffect(state.discussion) { state.discussion?.let(onDiscuss) }
    LaunchedEffect(state.exportFile) { state.exportFile?.let(onExport) }
    Column {
        jf0(lm, 9).combine(currentComposer, 0)
        OutlinedTextField(value = draft, onValueChange = { draft = it }, placeholder = { jf0(lm, 10).combine(currentComposer, 0) })
        // With no entry being edited, the draft is written as a new entry; otherwise it replaces
        // the text of the entry being edited. draft and editing are then cleared. The label
        // switches between DialogButtonContent 29 and 21 on the same test.
        Button(onClick = {
            val id = editing
            if (id == null) viewModel.write(draft) else viewModel.edit(id, draft)
            draft = ""
            editing = null
        }, enabled = draft.isNotBlank()) { DialogButtonContent(lm, if (editing == null) 29 else 21).invoke(RowScopeInstance, currentComposer, 0) }
        Row {
            IconButton(onClick = { viewModel.discuss() }, enabled = !state.isDiscussing) { ScreenSectionRenderer(holder, lm, 7).c(currentComposer, 0) }
            TextButton(onClick = { viewModel.export("md") }) { jf0(lm, 11).combine(currentComposer, 0) }
            TextButton(onClick = { viewModel.export("docx") }) { Text(lm.t("journal.docx")) }
        }
        if (state.isLoading) CircularProgressIndicator()
        (state.error ?: state.message)?.let { Text(it) }
        // An entry gets a header only when its day differs from the previous entry's, so one day's
        // entries share a header only if they are adjacent in shown.
        var day: KsDate? = null
        for (entry in state.shown) {
            // Each day's entries under the day's header (ComposableBlockWrapper case 6).
            val entryDay = KsDate.of(entry.ts)
            if (entryDay != day) ComposableBlockWrapper(entryDay, lm, 6).b(null, currentComposer, 0)
            day = entryDay
            Row {
                Text(entry.content)
                if (entry.syncState == JournalSyncState.PENDING) CircularProgressIndicator(modifier = Modifier.size(12.dp))
                if (entry.syncState == JournalSyncState.FAILED) Text(lm.t("common.error"))
                // Edit loads the entry's text into the draft and remembers its id, so the main
                // button sends an edit.
                IconButton(onClick = { draft = entry.content; editing = entry.id }) { jf0(lm, 7).combine(currentComposer, 0) }
                IconButton(onClick = { viewModel.delete(entry.id) }) { jf0(lm, 8).combine(currentComposer, 0) }
            }
        }
    }
}

/** A journal day: the local date of an entry's time (seconds, or milliseconds for an outbox row). */
data class KsDate(val date: LocalDate) {
    companion object {
        /**
         * Values below 100_000_000_000 are read as seconds: 5_000 becomes 5_000_000 ms, while
         * 200_000_000_000 is kept as milliseconds. The day is taken in the device's time zone.
         */
        fun of(ts: Long): KsDate = KsDate(Instant.ofEpochMilli(if (ts < 100_000_000_000L) ts * 1000 else ts)
            .atZone(ZoneId.systemDefault()).toLocalDate())
    }
}
