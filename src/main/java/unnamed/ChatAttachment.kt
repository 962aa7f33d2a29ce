/*
 * Holds one staged chat attachment, with aliases the chat code reads, and builds the multipart
 * part an upload sends.
 */
package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** A staged attachment as ChatViewModel names it. */
typealias UploadedFile = ChatAttachment

/**
 * A file attached to the chat before sending: the name shown, the server's stored name it is
 * sent by, and the parser's verdict on it ("INSTRUMENT" or another kind), which offers to
 * promote the file to the profile; null once promoted or when there is nothing to offer.
 */
data class ChatAttachment(
    val name: String,
    val reference: String,
    val promoteKind: String?,
) {
    /**
     * displayName, storedName and description are read-through aliases of the three fields, not
     * extra state.
     */
    val displayName: String get() = name
    val storedName: String get() = reference
    val description: String? get() = promoteKind
}

/** The multipart part a chat upload sends, under the "files" field the server reads. */
fun createFilePart(filename: String, body: RequestBody): MultipartBody.Part =
    MultipartBody.Part.createFormData("files", filename, body)
