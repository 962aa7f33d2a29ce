/*
 * Performs one backend call per instance for the chat view model: codes 0 to 8 map to specific
 * handlers, and any other value generates backup codes. Each handler passes the string argument to
 * a repository or session call. It then either writes the result into view-model state or only
 * logs failures under one tag. Handlers with session-scoped results compare the argument with the
 * current uiState session id after the call returns, so a late result for a session the user has
 * left is dropped. The two-factor handlers set the busy flag, clear the previous error, and reset
 * busy once the call finishes.
 */
package unnamed

import android.util.Log

/**
 * One-shot backend actions of [ChatViewModel], selected by [action].
 * [sessionId] is the action's string argument; most actions take it as a session id.
 */
internal class ChatActionJob(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    private val action: Byte,
) {
    /**
     * Codes outside 0 to 8 fall through to backup-code generation, so an unknown value still sends
     * that request.
     */
    suspend operator fun invoke() = when (action.toInt()) {
        0 -> submitTotpCode()
        1 -> generateTitle()
        2 -> loadProfile()
        3 -> loadSessionTitle()
        4 -> loadHistory()
        5 -> recheckForeground()
        6 -> saveVoiceInstructions()
        7 -> savePreferredLanguage()
        8 -> savePreferences()
        else -> generateBackupCodes()
    }

    private suspend fun loadProfile() {
        viewModel.uploadRepository.fetchUserInfo().onSuccess { profile ->
            viewModel.voiceSession.voice = profile.voicePreference ?: "aoede"
            viewModel.localeManager.setLocale(profile.language ?: "en-CA")
            viewModel.preferences.setRole(profile.role)
            viewModel.defaultSettings.apply(profile)
            val name = profile.identity?.name
            // Here the job's string argument is the fallback display name
            val user = if (name.isNullOrBlank() || name == "User") {
                // A blank username also falls back to the argument; for example, name "User" with
                // username "" yields the argument itself.
                profile.username?.takeIf { it.isNotBlank() } ?: sessionId
            } else {
                name
            }
            // The nudges flag is read from local preferences just after setRole, while the
            // assessment nudges flag comes straight from the profile.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                userName = user,
                twinName = profile.twinName?.takeIf { it.isNotBlank() } ?: "Al",
                synthesisEnabled = profile.synthesis,
                nudgesEnabled = viewModel.preferences.nudges(),
                assessmentNudgesEnabled = profile.nudgesOn,
            )
        }.onFailure {
            // On failure, nothing in the view model changes; the error is only logged.
            Log.w("Alchemy.Chat", "Failed to load profile", it)
        }
    }

    private suspend fun loadSessionTitle() {
        viewModel.uploadRepository.fetchSessionInfo(sessionId).onSuccess { details ->
            // Only update if we're still on this session
            if (sessionId == viewModel.uiState.value.sessionId) {
                viewModel.uiState.value = viewModel.uiState.value.copy(title = details.title)
            }
        }.onFailure {
            Log.w("Alchemy.Chat", "Session title load failed", it)
        }
    }

    private suspend fun loadHistory() {
        viewModel.uploadRepository.fetchHistory(sessionId).onSuccess { messages ->
            // Only update if we're still on this session
            if (sessionId == viewModel.uiState.value.sessionId) {
                // Messages are stored before reconciling, so reconcileResponse works against the
                // freshly loaded history of the current session.
                viewModel.uiState.value = viewModel.uiState.value.copy(messages = messages, isLoadingHistory = false)
                viewModel.reconcileResponse(sessionId, messages)
            }
        }.onFailure { throwable ->
            if (sessionId == viewModel.uiState.value.sessionId) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoadingHistory = false,
                    errorMessage = throwable.message,
                )
            }
        }
    }

    private suspend fun recheckForeground() {
        // Fetch once; both the reconcile and the retry path use this result.
        val result = viewModel.uploadRepository.fetchHistory(sessionId)

        // Session-switch/collapse guard: if the user has moved on, do nothing
        // (no uiState write, no fresh timer).
        if (sessionId != viewModel.uiState.value.sessionId || viewModel.isCollapsed.value) {
            return
        }

        // Only while a response for this session is still pending
        if (viewModel.pendingIndexes[sessionId] != null) {
            result.onSuccess { messages ->
                viewModel.reconcileResponse(sessionId, messages)
            }.onFailure { throwable ->
                Log.w("Alchemy.Chat", "Foreground re-check fetch failed", throwable)
                // The pending index is looked up again, and a retry is scheduled only if one is
                // still recorded for this session.
                viewModel.pendingIndexes[sessionId]?.let { previousIndex ->
                    viewModel.scheduleRetry(previousIndex, sessionId)
                }
            }
        }
    }

    private suspend fun saveVoiceInstructions() {
        // Only failures are observed; a successful save changes no local state.
        viewModel.uploadRepository.setVoiceInstructions(sessionId).onFailure {
            Log.w("Alchemy.Chat", "Failed to save voice instructions", it)
        }
    }

    private suspend fun savePreferredLanguage() {
        viewModel.uploadRepository.setPreferredLanguage(sessionId).onFailure {
            Log.w("Alchemy.Chat", "Failed to save preferred language", it)
        }
    }

    /**
     * Sends the session's current voice and the locale manager's current locale together for this
     * session; the call's result is not inspected.
     */
    private suspend fun savePreferences() {
        val p = viewModel.voiceSession
        val voice = p.voice
        val locale = viewModel.localeManager.currentLocale
        p.updateSession(sessionId, voice, locale)
    }

    private suspend fun generateTitle() {
        val state = viewModel.uiState
        viewModel.uploadRepository.generateTitle(sessionId).onSuccess { title ->
            if (title != null && sessionId == state.value.sessionId) {
                state.value = state.value.copy(title = title)
            }
        }.onFailure {
            Log.w("Alchemy.Chat", "Title generation failed", it)
        }
    }

    private suspend fun generateBackupCodes() {
        // twoFactorBusy covers the whole request and is cleared after either outcome.
        viewModel.twoFactorBusy.value = true
        viewModel.twoFactorError.value = null
        viewModel.uploadRepository.generateBackupCodes(sessionId).onSuccess { codes ->
            viewModel.backupCodes.value = codes
            // The generated codes are held in backupCodes, and twoFactorEnabled stays true
            // until submitTotpCode succeeds.
            viewModel.twoFactorEnabled.value = true
            // Success also clears the general error message, not just the two-factor error.
            viewModel.errorMessageState.value = null
        }.onFailure {
            // Any failure shows the localized invalid-code text, whatever the actual cause.
            viewModel.twoFactorError.value = viewModel.localeManager.t("settings.twoFactor.invalidCode")
        }
        viewModel.twoFactorBusy.value = false
    }

    private suspend fun submitTotpCode() {
        viewModel.twoFactorBusy.value = true
        viewModel.twoFactorError.value = null
        // The argument is sent to disableTwoFactor. On success, two-factor is turned off, any held
        // backup codes are dropped, and the setup flow returns to step 0.
        viewModel.uploadRepository.disableTwoFactor(sessionId).onSuccess {
            viewModel.twoFactorEnabled.value = false
            viewModel.backupCodes.value = null
            viewModel.setupStep.value = 0
        }.onFailure {
            viewModel.twoFactorError.value = viewModel.localeManager.t("settings.twoFactor.invalidCode")
        }
        // Busy is cleared only after the request and whichever handler ran have finished.
        viewModel.twoFactorBusy.value = false
    }
}
