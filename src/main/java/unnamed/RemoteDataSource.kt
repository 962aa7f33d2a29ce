/*
 * Wraps each ApiService call in a kotlin Result so that callers never see a thrown Exception. Each
 * suspend method builds a request body from its arguments, awaits the api call and returns either
 * Result.success holding the response, a field of it, or Unit, or Result.failure holding the
 * caught exception. fetchTotpSecret is the exception, returning null on failure instead. Some
 * short members only forward to another method under the name a caller uses: deleteBatch,
 * discardEntry, load and save, plus the continuation-passing saveOwnResult, saveContact and
 * saveVoice, which go through resultCall.
 */
package unnamed

import ai.synelor.app.data.model.BatchDeleteRequest
import ai.synelor.app.data.model.ChatMessage
import ai.synelor.app.data.model.FormalityRequest
import ai.synelor.app.data.model.PreferredLanguageRequest
import ai.synelor.app.data.model.ProfileSectionRequest
import ai.synelor.app.data.model.RateRequest
import ai.synelor.app.data.model.SendMessageRequest
import ai.synelor.app.data.model.SettingsUpdateRequest
import ai.synelor.app.data.model.TotpCodeRequest
import ai.synelor.app.data.model.TtsRequest
import ai.synelor.app.data.model.UpdateSessionRequest
import ai.synelor.app.data.model.VoiceInstructionsRequest
import ai.synelor.app.data.model.VoicePersonaRequest
import ai.synelor.app.data.model.VoicePreferenceRequest
import kotlin.coroutines.Continuation

/** The text-to-speech body under the name submitText builds (the other fields keep their defaults). */
typealias TextRequest = TtsRequest

/** The body of a message sent to a session. */
typealias RequestPayload = SendMessageRequest

/**
 * Only api is read by the methods below. eventParser and session are held as given.
 */
class RemoteDataSource(
    val api: ApiService,
    val eventParser: SseEventParser,
    val session: NotificationProvider
) {
    /**
     * The value api.logout returns is discarded. The Result is success exactly when the call
     * completes without throwing.
     */
    suspend fun logout(): Result<Unit> {
        return try {
            api.logout()
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The id is the first field of ProfileSectionRequest, the slot updatePersonalInstructions
     * fills with "personal_instructions", so it selects which profile section the items replace.
     */
    suspend fun submitItems(id: String, items: ArrayList<String>): Result<Any> {
        return try {
            val response = api.updateProfile(ProfileSectionRequest(id, items))
            // A null response is turned into a NullPointerException, which the catch below wraps.
            // The caller therefore gets a failure, never a success holding null.
            if (response == null) throw NullPointerException()
            Result.success(response)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Success carries the response's deleted count, not the ids sent. That count may be lower than
     * ids.size if the server deletes fewer.
     */
    suspend fun batchDelete(ids: List<String>): Result<Int> {
        return try {
            Result.success(api.batchDeleteSessions(BatchDeleteRequest(ids)).deleted)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /** batchDelete and deleteSession as SuspendTaskContinuation's deleteSessions and deleteSession call them. */
    suspend fun deleteBatch(ids: List<String>) = batchDelete(ids)
    /**
     * Forwards directly to deleteSession, so its Result has the same meaning.
     */
    suspend fun discardEntry(sessionId: String) = deleteSession(sessionId)

    /**
     * Success means only that api.deleteSession returned without throwing; its response is not
     * inspected.
     */
    suspend fun deleteSession(sessionId: String): Result<Unit> {
        return try {
            api.deleteSession(sessionId)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun disableTwoFactor(code: String): Result<Unit> {
        return try {
            api.disableTwoFactor(TotpCodeRequest(code))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * A null, empty or whitespace-only title is reported as success(null) rather than failure. For
     * example, a title of "  " yields Result.success(null), while "Trip plans" is passed through
     * unchanged.
     */
    suspend fun generateTitle(text: String): Result<String?> {
        return try {
            val title = api.generateSessionTitle(text).title
            Result.success(if (!title.isNullOrBlank()) title else null)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The session list is returned untyped as Any?, so callers must cast it themselves.
     */
    suspend fun fetchSessions(): Result<Any?> {
        return try {
            Result.success(api.getChatSessions())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun fetchSession(sessionId: String): Result<Any?> {
        return try {
            Result.success(api.getChatSession(sessionId))
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    // Failures yield null instead of a Result.
    suspend fun fetchTotpSecret(): String? {
        // Both a thrown exception and a null or blank secret come back as null, so a caller cannot
        // tell a network error from an empty secret.
        return try {
            val secret = api.setupTwoFactor().secret
            if (!secret.isNullOrBlank()) secret else null
        } catch (exception: Exception) {
            null
        }
    }

    suspend fun fetchProfile(): Result<Any?> {
        return try {
            Result.success(api.getProfile())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /** A session's messages, as SuspendTaskContinuation's seedTranscript loads them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(sessionId: String): Result<List<ChatMessage>> = fetchMessages(sessionId).map { it as List<ChatMessage> }

    /**
     * load casts this untyped value to List<ChatMessage>, so the api's history response must be a
     * list for load to work.
     */
    suspend fun fetchMessages(sessionId: String): Result<Any?> {
        return try {
            Result.success(api.getChatHistory(sessionId))
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun fetchTwoFactorStatus(): Result<Any?> {
        return try {
            Result.success(api.getTwoFactorStatus())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * This calls the same endpoint as fetchAccount, and the two return the same subscription
     * status under different names.
     */
    suspend fun fetchUsage(): Result<Any?> {
        return try {
            Result.success(api.getSubscriptionStatus())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Only the voices field of the response is returned, not the whole response.
     */
    suspend fun getVoices(): Result<Any?> {
        return try {
            Result.success(api.getGeminiVoices().voices)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * TextRequest is TtsRequest built from text alone, so every other field keeps its default. A
     * null response becomes a failure as in submitItems.
     */
    suspend fun submitText(text: String): Result<Any> {
        return try {
            val response = api.submitText(TextRequest(text))
            if (response == null) throw NullPointerException()
            Result.success(response)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The rating and comment are sent unchanged, with no range check here.
     */
    suspend fun rate(messageId: Int, rating: Int, comment: String): Result<Unit> {
        return try {
            api.rateMessage(messageId, RateRequest(rating, comment))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Only the title is sent in UpdateSessionRequest.
     */
    suspend fun updateSession(sessionId: String, title: String): Result<Unit> {
        return try {
            api.updateSession(sessionId, UpdateSessionRequest(title))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun updateFormality(formality: String): Result<Unit> {
        return try {
            api.updateFormality(FormalityRequest(formality))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The flag is sent as an integer: enabled = true sends 1 and false sends 0, under the given
     * key.
     */
    suspend fun updateSetting(key: String, enabled: Boolean): Result<Unit> {
        return try {
            api.updateSettings(SettingsUpdateRequest(key, if (enabled) 1 else 0))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * This uses the same endpoint as submitItems with the section fixed to
     * "personal_instructions". Unlike submitItems, the response is discarded and a null response
     * still counts as success.
     */
    suspend fun updatePersonalInstructions(instructions: ArrayList<String>): Result<Unit> {
        return try {
            api.updateProfile(ProfileSectionRequest("personal_instructions", instructions))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The language string is sent unchanged, so any format check is left to the server.
     */
    suspend fun updatePreferredLanguage(language: String): Result<Unit> {
        return try {
            api.updatePreferredLanguage(PreferredLanguageRequest(language))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The instructions are a single string here, unlike the list that updatePersonalInstructions
     * sends.
     */
    suspend fun updateVoiceInstructions(instructions: String): Result<Unit> {
        return try {
            api.updateVoiceInstructions(VoiceInstructionsRequest(instructions))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The persona is a separate setting from the voice that updateVoicePreference sends.
     */
    suspend fun updateVoicePersona(persona: String): Result<Unit> {
        return try {
            api.updateVoicePersona(VoicePersonaRequest(persona))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /** updateVoicePreference as SuspendTaskContinuation's saveVoice calls it. */
    suspend fun save(voice: String) = updateVoicePreference(voice)

    /**
     * save and saveVoice both reach the server through this method.
     */
    suspend fun updateVoicePreference(voice: String): Result<Unit> {
        return try {
            api.updateVoicePreference(VoicePreferenceRequest(voice))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * This is the same call as fetchUsage.
     */
    suspend fun fetchAccount(): Result<Any?> {
        return try {
            Result.success(api.getSubscriptionStatus())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The payload is passed through as built by the caller, and the raw response is returned
     * untyped.
     */
    suspend fun sendMessage(sessionId: String, payload: RequestPayload): Result<Any?> {
        return try {
            Result.success(api.sendMessage(sessionId, payload))
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * This verifies a TOTP code against the pending two-factor setup. Success carries only the
     * codes field of the response, so a wrong code surfaces as whatever failure the api throws.
     */
    suspend fun getBackupCodes(code: String): Result<Any?> {
        return try {
            Result.success(api.verifyTwoFactorSetup(TotpCodeRequest(code)).codes)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The record is sent as the request body without being changed.
     */
    suspend fun savePsychometrics(record: ResultRecord): Result<Unit> {
        return try {
            api.savePsychometrics(record)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * The record is sent for the contact identified by contactId, unlike savePsychometrics, which
     * saves the user's own result.
     */
    suspend fun saveContactPsychometrics(contactId: Int, record: ResultRecord): Result<Unit> {
        return try {
            api.saveContactPsychometrics(contactId, record)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /** The user's own result, as the sync body calls it (continuation-passing form). */
    fun saveOwnResult(record: ResultRecord, continuation: Continuation<*>): Any? =
        resultCall(continuation) { savePsychometrics(record) }

    /** A contact's result, as the sync body calls it (continuation-passing form). */
    fun saveContact(contactId: Int, record: ResultRecord, continuation: Continuation<*>): Any? =
        resultCall(continuation) { saveContactPsychometrics(contactId, record) }

    /** The chosen voice on the server (updateVoicePreference), as VoicePersonaSaver calls it. */
    fun saveVoice(voiceId: String, continuation: Continuation<*>): Any? =
        resultCall(continuation) { updateVoicePreference(voiceId) }
}
