/*
 * Declares the app's HTTP API as a Retrofit interface, grouped by area: auth and profile, chat
 * sessions, contacts, journal, subscription status, commitments, voice, chat file upload and
 * admin. Retrofit turns each annotated method into a request whose relative path is resolved
 * against the base URL of the Retrofit instance that creates it. Every method is a Kotlin suspend
 * function as Java sees it: the last Continuation parameter receives the decoded result, and the
 * Object return is either that result or the coroutine-suspended marker. Request bodies and
 * results pass through the converter that the Retrofit instance was built with.
 */
package unnamed;

/**
 * Callers get an implementation from Retrofit's create method. Methods typed with
 * Continuation<Object> leave their result type undeclared, so callers must cast what comes back.
 */
public interface ApiService {
    // --- Auth & Profile ---
    @retrofit2.http.GET("auth/registration-mode")
    Object getRegistrationMode(kotlin.coroutines.Continuation<Object> continuation);

    /**
     * The result is decoded into UserProfile. A non-2xx answer makes the suspend call throw
     * Retrofit's HttpException, as it does for every method here except exportJournal, which
     * returns a Response.
     */
    @retrofit2.http.GET("profile")
    Object getProfile(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.UserProfile> continuation);

    /**
     * The request object is serialized by the converter as the body. A Unit result means any
     * answer body is discarded.
     */
    @retrofit2.http.POST("profile")
    Object updateProfile(@retrofit2.http.Body ai.synelor.app.data.model.ProfileSectionRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * PsychometricsRequest is referenced without a package, so it resolves in this package;
     * saveContactPsychometrics posts the same type for a contact.
     */
    @retrofit2.http.POST("profile/psychometrics")
    Object savePsychometrics(@retrofit2.http.Body PsychometricsRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Uses PATCH, with a body that holds only the formality request.
     */
    @retrofit2.http.PATCH("profile/formality")
    Object updateFormality(@retrofit2.http.Body ai.synelor.app.data.model.FormalityRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * updateSettings and updatePreferredLanguage post to the same path and differ only in body
     * type, so the fields that reach the server depend on which one is called.
     */
    @retrofit2.http.POST("profile/settings")
    Object updateSettings(@retrofit2.http.Body ai.synelor.app.data.model.SettingsUpdateRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.POST("profile/settings")
    Object updatePreferredLanguage(@retrofit2.http.Body ai.synelor.app.data.model.PreferredLanguageRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * DELETE with no body; the call completes with Unit once the server answers with a success
     * status.
     */
    @retrofit2.http.DELETE("profile/withdraw")
    Object withdrawProfile(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Retrofit URL-encodes filename before putting it into the path, so characters such as spaces
     * or slashes arrive escaped instead of changing the path.
     */
    @retrofit2.http.DELETE("profile/files/{filename}")
    Object deleteProfileFile(@retrofit2.http.Path("filename") String filename, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("auth/token")
    Object login(@retrofit2.http.Field("username") String username, @retrofit2.http.Field("password") String password, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.AuthResponse> continuation);

    /** Ends the session that the request's token belongs to; the answer carries nothing the app reads. */
    @retrofit2.http.POST("auth/logout")
    Object logout(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.GET("auth/2fa/status")
    Object getTwoFactorStatus(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.TotpStatusResponse> continuation);

    /**
     * POST with no request body, answered with TotpSetupResponse.
     */
    @retrofit2.http.POST("auth/2fa/setup")
    Object setupTwoFactor(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.TotpSetupResponse> continuation);

    /**
     * Sends a TotpCodeRequest and is the only call here that answers with TotpBackupCodesResponse.
     */
    @retrofit2.http.POST("auth/2fa/verify-setup")
    Object verifyTwoFactorSetup(@retrofit2.http.Body ai.synelor.app.data.model.TotpCodeRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.TotpBackupCodesResponse> continuation);

    /**
     * Takes the same TotpCodeRequest body type as verifyTwoFactorSetup but returns nothing.
     */
    @retrofit2.http.POST("auth/2fa/disable")
    Object disableTwoFactor(@retrofit2.http.Body ai.synelor.app.data.model.TotpCodeRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Answers with AuthResponse, the same type that login returns, so both results can be handled
     * the same way.
     */
    @retrofit2.http.POST("auth/2fa/verify")
    Object verifyTwoFactor(@retrofit2.http.Body ai.synelor.app.data.model.TotpVerifyRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.AuthResponse> continuation);

    /**
     * Continuation<Object> leaves the result undeclared, so the caller has to cast it.
     */
    @retrofit2.http.POST("auth/register")
    Object register(@retrofit2.http.Body RegisterRequest request, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * No body and no result are exchanged; each call is one separate request.
     */
    @retrofit2.http.POST("auth/heartbeat")
    Object sendHeartbeat(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    // --- Chat ---
    @retrofit2.http.GET("confidante/sessions")
    Object getChatSessions(kotlin.coroutines.Continuation<? super java.util.List<ai.synelor.app.data.model.ChatSession>> continuation);

    /**
     * sessionId is a String here and in every other session call, while messages, contacts,
     * journal entries and invites use int ids.
     */
    @retrofit2.http.GET("confidante/sessions/{sessionId}")
    Object getChatSession(@retrofit2.http.Path("sessionId") String sessionId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ChatSession> continuation);

    @retrofit2.http.DELETE("confidante/sessions/{sessionId}")
    Object deleteSession(@retrofit2.http.Path("sessionId") String sessionId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * PATCH with an UpdateSessionRequest body. It returns Unit, so the updated session is not sent
     * back.
     */
    @retrofit2.http.PATCH("confidante/sessions/{sessionId}")
    Object updateSession(@retrofit2.http.Path("sessionId") String sessionId, @retrofit2.http.Body ai.synelor.app.data.model.UpdateSessionRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /** Sends one message to a session without streaming the reply. */
    @retrofit2.http.POST("confidante/sessions/{sessionId}/messages")
    Object sendMessage(@retrofit2.http.Path("sessionId") String sessionId, @retrofit2.http.Body ai.synelor.app.data.model.SendMessageRequest payload, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Reads history from a confidante/history path instead of one under confidante/sessions, keyed
     * by the same session id.
     */
    @retrofit2.http.GET("confidante/history/{sessionId}")
    Object getChatHistory(@retrofit2.http.Path("sessionId") String sessionId, kotlin.coroutines.Continuation<? super java.util.List<ai.synelor.app.data.model.ChatMessage>> continuation);

    /**
     * messageId is an int path value and is sent as its decimal string.
     */
    @retrofit2.http.POST("confidante/messages/{messageId}/rate")
    Object rateMessage(@retrofit2.http.Path("messageId") int messageId, @retrofit2.http.Body ai.synelor.app.data.model.RateRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Deletes many sessions in one POST whose body names them. The outcome comes back in
     * BatchDeleteResponse instead of Unit.
     */
    @retrofit2.http.POST("confidante/sessions/batch-delete")
    Object batchDeleteSessions(@retrofit2.http.Body ai.synelor.app.data.model.BatchDeleteRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.BatchDeleteResponse> continuation);

    /**
     * POST with no body; the generated title is returned in GenerateTitleResponse.
     */
    @retrofit2.http.POST("confidante/sessions/{sessionId}/generate-title")
    Object generateSessionTitle(@retrofit2.http.Path("sessionId") String sessionId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.GenerateTitleResponse> continuation);

    /**
     * NudgeResponse resolves in this package, not in the data.model package.
     */
    @retrofit2.http.GET("confidante/nudge")
    Object getNudge(kotlin.coroutines.Continuation<? super NudgeResponse> continuation);

    /**
     * Like register, this call leaves its result type undeclared.
     */
    @retrofit2.http.POST("confidante/attachment-preview")
    Object previewAttachment(@retrofit2.http.Body AttachmentPreviewRequest request, kotlin.coroutines.Continuation<Object> continuation);

    // --- Contacts ---
    @retrofit2.http.GET("contacts/")
    Object getContacts(kotlin.coroutines.Continuation<? super java.util.List<ai.synelor.app.data.model.Contact>> continuation);

    /**
     * The trailing slash in contacts/ stays in the request URL; getContacts uses the same path.
     */
    @retrofit2.http.POST("contacts/")
    Object createContact(@retrofit2.http.Body ai.synelor.app.data.model.CreateContactRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ContactActionResponse> continuation);

    /**
     * contactId is an int, and the detail comes back as ContactDetail rather than Contact.
     */
    @retrofit2.http.GET("contacts/{contactId}")
    Object getContactDetail(@retrofit2.http.Path("contactId") int contactId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ContactDetail> continuation);

    @retrofit2.http.DELETE("contacts/{contactId}")
    Object deleteContact(@retrofit2.http.Path("contactId") int contactId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ContactActionResponse> continuation);

    /**
     * Renaming uses PATCH on the same path as get and delete, and like create and delete it
     * answers with ContactActionResponse.
     */
    @retrofit2.http.PATCH("contacts/{contactId}")
    Object renameContact(@retrofit2.http.Path("contactId") int contactId, @retrofit2.http.Body ai.synelor.app.data.model.RenameContactRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ContactActionResponse> continuation);

    @retrofit2.http.POST("contacts/{contactId}/psychometrics")
    Object saveContactPsychometrics(@retrofit2.http.Path("contactId") int contactId, @retrofit2.http.Body PsychometricsRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.GET("contacts/{contactId}/files")
    Object getContactFiles(@retrofit2.http.Path("contactId") int contactId, kotlin.coroutines.Continuation<? super java.util.List<ai.synelor.app.data.model.ContactFile>> continuation);

    // --- Journal ---
    @retrofit2.http.GET("journal/entries")
    Object getJournalEntries(@retrofit2.http.Query("start") Long start, @retrofit2.http.Query("end") Long end, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.JournalListResponse> continuation);

    /**
     * Creating an entry returns the stored JournalEntry.
     */
    @retrofit2.http.POST("journal/entries")
    Object createJournalEntry(@retrofit2.http.Body ai.synelor.app.data.model.JournalEntryRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.JournalEntry> continuation);

    /**
     * POST with no body.
     */
    @retrofit2.http.POST("journal/discuss")
    Object discussJournal(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.JournalDiscussResponse> continuation);

    /**
     * PUT on the entry path sends a full JournalEntryRequest, the same body type that create uses.
     */
    @retrofit2.http.PUT("journal/entries/{entryId}")
    Object updateJournalEntry(@retrofit2.http.Path("entryId") int entryId, @retrofit2.http.Body ai.synelor.app.data.model.JournalEntryRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.JournalEntry> continuation);

    @retrofit2.http.DELETE("journal/entries/{entryId}")
    Object deleteJournalEntry(@retrofit2.http.Path("entryId") int entryId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.Streaming
    @retrofit2.http.GET("journal/export")
    Object exportJournal(@retrofit2.http.Query("fmt") String format, @retrofit2.http.Query("start") Long start, @retrofit2.http.Query("end") Long end, kotlin.coroutines.Continuation<? super retrofit2.Response<okhttp3.ResponseBody>> continuation);

    // --- Paddle Subscriptions ---
    @retrofit2.http.GET("paddle/subscription-status")
    Object getSubscriptionStatus(kotlin.coroutines.Continuation<? super SubscriptionStatusResponse> continuation);

    // --- Commitments ---
    @retrofit2.http.GET("commitments")
    Object getCommitments(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.CommitmentListResponse> continuation);

    /**
     * Commitment ids are Strings, unlike the int ids of contacts and journal entries.
     */
    @retrofit2.http.POST("commitments")
    Object createCommitment(@retrofit2.http.Body ai.synelor.app.data.model.CommitmentCreateRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.Commitment> continuation);

    @retrofit2.http.PATCH("commitments/{id}")
    Object updateCommitment(@retrofit2.http.Path("id") String id, @retrofit2.http.Body ai.synelor.app.data.model.CommitmentUpdateRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.Commitment> continuation);

    @retrofit2.http.DELETE("commitments/{id}")
    Object deleteCommitment(@retrofit2.http.Path("id") String id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    // --- Voice & TTS ---
    @retrofit2.http.GET("tts/gemini/voices")
    Object getGeminiVoices(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.VoicesResponse> continuation);

    /**
     * The voice preference is sent with POST, while instructions and persona use PATCH.
     */
    @retrofit2.http.POST("tts/gemini/voice-preference")
    Object updateVoicePreference(@retrofit2.http.Body ai.synelor.app.data.model.VoicePreferenceRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.PATCH("tts/gemini/voice-instructions")
    Object updateVoiceInstructions(@retrofit2.http.Body ai.synelor.app.data.model.VoiceInstructionsRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @retrofit2.http.PATCH("tts/gemini/voice-persona")
    Object updateVoicePersona(@retrofit2.http.Body ai.synelor.app.data.model.VoicePersonaRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /** Speaks a text in the chosen voice. */
    @retrofit2.http.POST("tts/gemini/speak")
    Object submitText(@retrofit2.http.Body ai.synelor.app.data.model.TtsRequest request, kotlin.coroutines.Continuation<Object> continuation);

    // --- Chat File Upload ---
    @retrofit2.http.POST("parser/upload-user-data")
    @retrofit2.http.Multipart
    Object uploadUserData(@retrofit2.http.Query("session_id") String sessionId, @retrofit2.http.Part okhttp3.MultipartBody.Part files, kotlin.coroutines.Continuation<? super UploadUserDataResponse> continuation);

    /**
     * Like register, this call leaves its result type undeclared.
     */
    @retrofit2.http.POST("parser/promote-chat-file")
    Object promoteChatFile(@retrofit2.http.Body PromoteChatFileRequest request, kotlin.coroutines.Continuation<Object> continuation);

    // --- Admin ---
    @retrofit2.http.GET("admin/system-health")
    Object getSystemHealth(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.SystemHealthResponse> continuation);

    /**
     * POST with no body; the result is read from ClearErrorsResponse.
     */
    @retrofit2.http.POST("admin/system-health/clear-errors")
    Object clearSystemErrors(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ClearErrorsResponse> continuation);

    @retrofit2.http.GET("admin/active-connections")
    Object getActiveConnections(kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ActiveConnectionsResponse> continuation);

    @retrofit2.http.GET("admin/users")
    Object getAdminUsers(kotlin.coroutines.Continuation<? super java.util.List<ai.synelor.app.data.model.AdminUser>> continuation);

    /**
     * userId is a String in admin user paths, unlike the int invite ids.
     */
    @retrofit2.http.PATCH("admin/users/{userId}/tier")
    Object updateUserTier(@retrofit2.http.Path("userId") String userId, @retrofit2.http.Body ai.synelor.app.data.model.TierUpdateRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.TierUpdateResponse> continuation);

    @retrofit2.http.POST("admin/users/{userId}/reset-password")
    Object resetUserPassword(@retrofit2.http.Path("userId") String userId, @retrofit2.http.Body ai.synelor.app.data.model.AdminPasswordResetRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.PasswordResetResponse> continuation);

    /**
     * No body is sent; the result is read from ToggleLockResponse.
     */
    @retrofit2.http.POST("admin/users/{userId}/toggle-lock")
    Object toggleUserLock(@retrofit2.http.Path("userId") String userId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.ToggleLockResponse> continuation);

    @retrofit2.http.GET("admin/invites")
    Object getInvites(kotlin.coroutines.Continuation<? super java.util.List<ai.synelor.app.data.model.Invitation>> continuation);

    @retrofit2.http.POST("admin/invites")
    Object createInvitations(@retrofit2.http.Body ai.synelor.app.data.model.CreateInvitationsRequest request, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.CreateInvitationsResponse> continuation);

    @retrofit2.http.POST("admin/invites/{inviteId}/resend")
    Object resendInvite(@retrofit2.http.Path("inviteId") int inviteId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.AdminActionResponse> continuation);

    @retrofit2.http.DELETE("admin/invites/{inviteId}")
    Object deleteInvite(@retrofit2.http.Path("inviteId") int inviteId, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.AdminActionResponse> continuation);

    /**
     * days is a primitive int, so it is always sent, unlike the nullable Long journal bounds,
     * which are dropped when null.
     */
    @retrofit2.http.GET("admin/security-report")
    Object getSecurityReport(@retrofit2.http.Query("days") int days, kotlin.coroutines.Continuation<? super ai.synelor.app.data.model.SecurityReportResponse> continuation);

    /**
     * Returns the raw ResponseBody without buffering it. Unlike exportJournal, a non-2xx status
     * throws, and the caller must close the body after reading it.
     */
    @retrofit2.http.Streaming
    @retrofit2.http.GET("admin/export-research-dump")
    Object exportResearchDump(kotlin.coroutines.Continuation<? super okhttp3.ResponseBody> continuation);

    /**
     * Follows the same streaming contract as exportResearchDump.
     */
    @retrofit2.http.Streaming
    @retrofit2.http.GET("admin/corpus/inventory")
    Object getCorpusInventory(kotlin.coroutines.Continuation<? super okhttp3.ResponseBody> continuation);
}
