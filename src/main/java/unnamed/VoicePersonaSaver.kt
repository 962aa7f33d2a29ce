/*
 * Runs a one-shot coroutine that records the persona chosen for voiceId and then writes a new
 * VoicePickerState into viewModel.state. create makes a fresh instance with the same arguments,
 * and invoke starts it. started marks that the save call has already been made, so a resume goes
 * straight to the state update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Saves a persona for voiceId. kind 0 saves through personaStore and then updates state. Any
 * other value saves through the repository and reports a failure in state.
 */
internal class VoicePersonaSaver(
    private val viewModel: VoicePickerModel,
    private val voiceId: String,
    private val personaId: String,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    private var started: Boolean = false

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? =
        (create(value, completion) as VoicePersonaSaver).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VoicePersonaSaver(viewModel, voiceId, personaId, completion as Continuation<Any?>, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // A failed resume throws here before state is touched, so kind 0 updates state
                // only after savePersona succeeds.
                result.throwOnFailure()
                if (!started) {
                    val store = viewModel.personaStore
                    started = true
                    if (PersonaStore.savePersona(store, voiceId, personaId, null, this, 24) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // state.getValue() is read after the save, so the copy keeps any change made to
                // state while savePersona was suspended.
                val state = viewModel.state
                state.update(null, VoicePickerState.copy(state.getValue() as VoicePickerState, null, null, null, null, false, null, 247))
                return Unit
            }
            else -> {
                val state = viewModel.state
                result.throwOnFailure()
                val outcome: Any?
                if (started) {
                    // On resume the value arrives as a Result wrapper; its value is either the
                    // success value or a Result.Failure.
                    outcome = (result.getOrThrow() as Result<Any?>).value
                } else {
                    val repository = viewModel.repository
                    started = true
                    outcome = repository.saveVoice(voiceId, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A success updates state once here, and a failure skips this update and is
                // handled below.
                if (outcome !is Result.Failure) {
                    state.update(null, VoicePickerState.copy(state.getValue() as VoicePickerState, null, null, null, null, false, null, 223))
                }
                // Wrapping the raw outcome again lets exceptionOrNull pull out the error; it gives
                // null for a success.
                val exception = Result<Any?>(outcome).exceptionOrNull()
                if (exception != null) {
                    Log.w("Alchemy.VoicePicker", "Failed to save voice persona", exception)
                    val current = state.getValue() as VoicePickerState
                    val message = exception.message
                    // The failure copy carries personaId and the exception message, which may be
                    // null.
                    state.update(null, VoicePickerState.copy(current, null, null, personaId, null, false, message, 155))
                }
                return Unit
            }
        }
    }
}
