package unnamed

import retrofit2.HttpException

/** A refused HTTP call, as the journal code names Retrofit's HttpException. */
typealias ApiException = HttpException

/** The server has no such thing (HTTP 404), told apart from other refusals. */
class NotFoundException : Exception("Not found")

/** A downloaded journal export: its file name, media type and bytes. */
class JournalFileDownload(val filename: String, val mimeType: String, val bytes: ByteArray)
