/*
 * Top-level suspend helpers that each run one coroutine step for a caller: emitting socket events,
 * waiting before resuming work, forwarding flow values to observers, and applying repository
 * results to view-model state. The delete, voice-save and transcript-seed helpers share one
 * pattern: call the repository for a Result, then on success copy new fields into the state value,
 * or on failure log and record an error. The reminder helper maps a duration to a timeout,
 * stretches it through accessibleTimeout, waits, and then dismisses the reminder. Functions
 * declared to return Nothing never return normally.
 */
package unnamed

import ai.synelor.app.R
import ai.synelor.app.data.locale.LocaleManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.ArrayList
import kotlin.coroutines.resume

/**
 * When the error has no message, listeners get the fixed text "Connection failed".
 */
internal suspend fun sessionConnectionFailed(session: SocketSession, error: Throwable): Unit = session.listener.emit(FailureEvent(error.message ?: "Connection failed"))

/**
 * A null array throws NullPointerException here, before anything is emitted.
 */
internal suspend fun sessionBytesReceived(session: SocketSession, bytes: ByteArray?): Unit = session.listener.emit(BytesEvent(bytes!!))

internal suspend fun sessionSaved(state: SaveState, task: SuspendTask) {
    // Only SAVED resumes the task, after a 1.8 second pause; any other state returns at once and
    // leaves the task unresumed.
    if (state == SaveState.SAVED) {
        delay(1800L)
        task.resume()
    }
}

internal suspend fun inputObserved(source: InputSource, handler: InputHandler): Nothing = observeInput(source, handler)

internal suspend fun requestAwaited(request: PendingRequest) {
    // Whatever await throws is swallowed, so this always returns normally.
    try {
        request.result.await()
    } catch (e: Throwable) {
        // Failures of the pending request are ignored.
    }
}

internal suspend fun <T> valuesObserved(flow: StateFlow<T>, observer: ValueObserver<T>): Nothing = flow.collect { observer.onValue(it) }

internal suspend fun delayedUpdate(target: UpdateTarget) {
    delay(1000L)
    AppLog.get()
    target.update { }
}

internal suspend fun frameHandled(session: SessionContext, frame: suspend SessionContext.() -> Unit) {
    session.mailbox.send(FrameSource.UserInput, frame)
}

internal suspend fun textClassified(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?): Any? = classifier?.let { block(it) }

internal suspend fun toneRequested(state: ToneState, spec: ToneSpec) {
    state.tone.runAnimation(0f, spec)
}

internal suspend fun requestLoop(state: ToneState, scope: CoroutineScope) {
    // These holders are created fresh on each call and handed to the block, so anything it keeps
    // across events lasts only as long as this collection.
    val s = ArrayList<Any>()
    val result = ResultHolder()
    val holder = Holder()
    state.events
        .flowOnBackgroundExecutor()
        .collect(ReceiverBlock(holder, state, s, result, scope))
}

internal suspend fun rateBand(band: BandState, holder: ScopeHolder) {
    // Reversed bands flip the sign: an amount of 0.5 reversed becomes scaleBy(-1f, 0.5).
    val factor = if (band.reversed) -1f else 1f
    holder.mailbox.settle(scaleBy(factor, band.amount), false)
}

internal suspend fun updatesCollected(source: UpdateSource, target: UpdateReceiver): Nothing = source.updates.collect { target.onUpdate(it) }

internal suspend fun itemForwarded(sink: ItemSink, source: ItemSource) {
    sink.accept(toItem(source))
}

internal suspend fun listenerSubscribed(dispatcher: EventDispatcher, holder: ResultHolder) {
    // The cast throws ClassCastException if the holder's value is not a PendingEvent.
    dispatcher.dispatch(holder.value as PendingEvent)
}

internal suspend fun deleteSessions(viewModel: TranscriptViewModel, ids: List<String>) {
    val state = viewModel.state
    // isDeleting is raised before the repository call, and both result branches lower it again.
    state.value = state.value.copy(isDeleting = true)
    val result = viewModel.repository.deleteBatch(ids)
    result
        .onSuccess {
            // A successful batch also leaves selection mode and clears the chosen ids before
            // reloading.
            state.value = state.value.copy(isSelecting = false, selectedIds = emptySet(), isDeleting = false)
            viewModel.loadInitialData()
        }.onFailure { e ->
            Log.e("Alchemy.Sessions", "Batch delete failed", e)
            state.value = state.value.copy(isDeleting = false, error = e.message ?: "Failed to delete sessions")
        }
}

internal suspend fun deleteSession(viewModel: TranscriptViewModel, id: String) {
    // Unlike the batch path, no busy flag is set, and only a failure touches the state.
    val result = viewModel.repository.discardEntry(id)
    result
        .onSuccess { viewModel.loadInitialData() }
        .onFailure { e ->
            Log.e("Alchemy.Sessions", "Failed to delete session", e)
            val state = viewModel.state
            state.value = state.value.copy(error = e.message ?: "Failed to delete session")
        }
}

internal suspend fun permissionDenied(host: MessageHost, locale: LocaleManager) {
    host.showMessage(locale.t("reminders.permissionDenied"))
}

internal suspend fun reminderWait(current: ReminderState?, accessibility: AccessibilityHolder?) {
    if (current == null) return
    val visuals = current.visuals
    val hasAction = visuals.actionLabel != null
    val timeout =
        when (visuals.duration) {
            ReminderDuration.SHORT -> 4000L
            ReminderDuration.LONG -> 10000L
            // Long.MAX_VALUE passes through accessibleTimeout unchanged, so an indefinite reminder
            // waits until its coroutine is cancelled.
            ReminderDuration.INDEFINITE -> Long.MAX_VALUE
        }
    delay(accessibleTimeout(accessibility, timeout, hasAction))
    val continuation = current.continuation
    // The check skips a continuation that has already completed or been cancelled.
    if (continuation.isActive) continuation.resume(ReminderResult.Dismissed)
}

internal suspend fun imeAction(scope: InputScope, spec: TextFieldSpec): Nothing =
    runInputSession(
        scope,
        spec.state,
        spec.layout,
        spec.options.imeOptions(spec.singleLine),
        spec::onImeActionPerformed,
        { spec.refreshSelection() },
        spec.trigger,
        spec.readLocal(LocalInputConfig),
        { spec.finishSession() },
    )

internal suspend fun pushMessages(mailbox: Mailbox, scope: CoroutineScope) {
    val updates = Builders.stream { mailbox.pending }
    updates.collect(Block(mailbox, scope))
}

internal suspend fun storeUsed(scope: KeyScope, store: KeyStore) = store.use(scope)

internal suspend fun keysLoaded(store: KeyStore) {
    store.keys()
}

internal suspend fun <T> valueForwarded(value: T, collector: FlowCollector<T>) {
    collector.emit(value)
}

internal suspend fun saveVoice(holder: VoiceStateHolder, voice: String) {
    val result = holder.repository.save(voice)
    result
        .onSuccess {
            // The preference is written locally only after the repository save succeeds.
            holder.settings.preferred = voice
            holder.state.value = holder.state.value.copy(error = null)
        }.onFailure { e ->
            Log.w("Alchemy.VoicePicker", "Failed to save voice preference", e)
            holder.state.value = holder.state.value.copy(error = e.message)
        }
}

internal suspend fun seedTranscript(walk: WalkModeViewModel, sessionId: String) {
    val state = walk.state
    walk.repository
        .load(sessionId)
        .onSuccess { messages ->
            val history =
                messages
                    .filter { it.role == "user" || it.role == "assistant" }
                    .map { Turn(if (it.role == "user") Speaker.USER else Speaker.ASSISTANT, it.content, finalized = true) }
            // Loaded history goes in front of the existing turns, so turns added before loading
            // finished stay at the end.
            state.value = state.value.copy(turns = history + state.value.turns)
        }.onFailure { e -> Log.w("Alchemy.WalkMode", "Failed to seed transcript from history", e) }
}

internal suspend fun detachView(holder: ViewHolder, view: View) {
    try {
        holder.detach()
    } finally {
        // The tag is cleared only while the view still points at this holder, and the finally
        // block does this even when detach throws.
        if (ViewHolders.find(view) === holder) view.setTag(R.id.compose_view_holder, null)
    }
}

// Stretches the timeout to the system's recommended accessibility timeout.
internal suspend fun accessibleTimeout(holder: AccessibilityHolder?, timeout: Long, hasAction: Boolean): Long {
    // Without a manager, the timeout comes back unchanged.
    val manager = holder?.manager ?: return timeout
    // Timeouts at or above Int.MAX_VALUE do not fit the Int the platform call takes, so they are
    // returned as they are.
    if (timeout >= Int.MAX_VALUE) return timeout

    var flags = AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
    if (hasAction) flags = flags or AccessibilityManager.FLAG_CONTENT_CONTROLS

    return when {
        // On Android Q and later the system picks the value; its Int.MAX_VALUE reply becomes
        // Long.MAX_VALUE. For example, 4000 with an action asks for at least 4000 ms covering
        // icons, text and controls.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> manager.getRecommendedTimeoutMillis(timeout.toInt(), flags).takeIf { it != Int.MAX_VALUE }?.toLong() ?: Long.MAX_VALUE

        // Before Q, only a reminder with an action under touch exploration is made indefinite;
        // every other case keeps the original timeout.
        !hasAction || !manager.isTouchExplorationEnabled -> timeout

        else -> Long.MAX_VALUE
    }
}
