/*
 * Wraps the remote data source's api calls in Result values, so the chat code handles failures
 * without its own try blocks. Each extension runs its request inside attempt, which turns a thrown
 * Exception into Result.failure. Several names share one request: fetchHistory and loadHistory
 * both go through fetchDetails, and the voice and language setters forward to the data source's
 * own update methods. The preview and promote calls each read a single key from an untyped map
 * answer.
 */
package unnamed

import ai.synelor.app.data.model.ChatMessage
import ai.synelor.app.data.model.UserProfile
import okhttp3.MultipartBody

// The chat code reaches the server through RemoteDataSource (the dependency definitions hand it
// to ChatViewModel) under the names below. Each returns a Result, as RemoteDataSource does.

/** RemoteDataSource as the chat code names it. */
typealias ChatRepository = RemoteDataSource

/**
 * Catches Exception, not Throwable, so an Error still leaves the call; a successful block's value
 * is wrapped as it stands.
 */
private inline fun <T> attempt(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: Exception) {
    Result.failure(e)
}

/** A session's messages, oldest first. */
suspend fun RemoteDataSource.fetchDetails(sessionId: String): Result<List<ChatMessage>> = attempt { api.getChatHistory(sessionId) }

/**
 * Sends the same request and returns the same Result as fetchDetails.
 */
suspend fun RemoteDataSource.fetchHistory(sessionId: String): Result<List<ChatMessage>> = fetchDetails(sessionId)

suspend fun RemoteDataSource.loadHistory(sessionId: String): Result<List<ChatMessage>> = fetchDetails(sessionId)

/**
 * A failing getProfile comes back as a failure Result, and ChatRoute acts only on success.
 */
suspend fun RemoteDataSource.fetchUserInfo(): Result<UserProfile> = attempt { api.getProfile() }

/** Uploads one file into the session; the answer lists the stored names and the parser's verdicts. */
suspend fun RemoteDataSource.uploadChatFile(sessionId: String, part: MultipartBody.Part): Result<UploadUserDataResponse> =
    attempt { api.uploadUserData(sessionId, part) }

/** Asks for the assistant's first look at the uploaded files; the answer is the reply text. */
suspend fun RemoteDataSource.previewAttachments(sessionId: String, storedNames: List<String>): Result<String> = attempt {
    (api.previewAttachment(AttachmentPreviewRequest(sessionId, storedNames)) as Map<*, *>)["reply"] as? String ?: ""
}

/** Promotes a chat file to the profile's files; the answer is the promoted file's stored name. */
suspend fun RemoteDataSource.promoteChatFile(reference: String): Result<String> = attempt {
    (api.promoteChatFile(PromoteChatFileRequest(reference)) as Map<*, *>)["filename"] as String
}

/**
 * Forwards to the data source's updateVoiceInstructions; its Result passes through unchanged.
 */
suspend fun RemoteDataSource.setVoiceInstructions(instructions: String): Result<Unit> = updateVoiceInstructions(instructions)

/**
 * Forwards to updatePreferredLanguage; its Result passes through unchanged.
 */
suspend fun RemoteDataSource.setPreferredLanguage(language: String): Result<Unit> = updatePreferredLanguage(language)

/** Confirms two-factor setup with a code; the answer is the backup codes. */
@Suppress("UNCHECKED_CAST")
suspend fun RemoteDataSource.generateBackupCodes(code: String): Result<List<String>> = getBackupCodes(code).map { it as List<String> }
