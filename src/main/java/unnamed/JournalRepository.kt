/*
 * Wraps the ApiService journal calls so that each one returns a Result instead of throwing. Any
 * exception becomes a failure. fetchSessionId and downloadJournalFile turn a 404 into
 * NotFoundException. discuss and loadEntries cast the untyped results of fetchSessionId and
 * fetchEntries to concrete types.
 */
package unnamed

import ai.synelor.app.data.model.JournalEntry
import ai.synelor.app.data.model.JournalEntryRequest

class JournalRepository(val api: ApiService)
{

	suspend fun postJournalEntry(content: String, clientId: String, ts: Long?): Result<JournalEntry>
	{
		return try
		{
			Result.success(
				api.createJournalEntry(
					JournalEntryRequest(content, clientId, ts)
				)
			)
		}
		catch (e: Exception)
		{
			Result.failure(e)
		}
	}

	suspend fun deleteEntry(id: Int): Result<Unit>
	{
		return try
		{
			// The return value is discarded, so success only means that the call did not throw.
			api.deleteJournalEntry(id)
			Result.success(Unit)
		}
		catch (e: Exception)
		{
			Result.failure(e)
		}
	}

	suspend fun updateEntry(id: Int, content: String): Result<JournalEntry>
	{
		return try
		{
			Result.success(
				api.updateJournalEntry(
					id,
					JournalEntryRequest(content)
				)
			)
		}
		catch (e: Exception)
		{
			Result.failure(e)
		}
	}

	suspend fun fetchSessionId(): Result<Any?>
	{
		return try
		{
			Result.success(api.discussJournal().sessionId)
		}
		catch (e: ApiException)
		{
			// ApiException is caught before Exception so that a 404 becomes NotFoundException; any
			// other code keeps the original exception.
			if (e.code == 404) Result.failure(NotFoundException())
			else Result.failure(e)
		}
		catch (e: Exception)
		{
			Result.failure(e)
		}
	}

	/** The discussion's chat session id (fetchSessionId under the name the journal view model uses). */
	suspend fun discuss(): Result<String> = fetchSessionId().map { it as String }

	suspend fun loadEntries(): Result<ai.synelor.app.data.model.JournalListResponse> = fetchEntries().map { it as ai.synelor.app.data.model.JournalListResponse }

	suspend fun fetchEntries(): Result<Any?>
	{
		return try
		{
			Result.success(api.getJournalEntries(null, null))
		}
		catch (e: Exception)
		{
			Result.failure(e)
		}
	}

	suspend fun downloadJournalFile(format: String, year: Long?, month: Long?): Result<JournalFileDownload>
	{
		return try
		{
			val response = api.exportJournal(format, year, month)
			val resultBody = response.body()
			val raw = response.raw()
			// A response that is not successful, or one with no body, stops here: 404 gives
			// NotFoundException and every other case gives an ApiException that wraps the
			// response.
			if (!raw.isSuccessful || resultBody == null) { return if (raw.code == 404) { Result.failure(NotFoundException()) } else { Result.failure(ApiException(response)) } }
			// For example, a header of attachment; filename="notes.md" gives notes.md. A missing
			// header, or a blank name, with the format md gives journal.md.
			val filename = raw.headers.get("Content-Disposition").orEmpty()
				.let(FILENAME_PATTERN::find)?.groupValues?.get(1)?.takeIf { it.isNotBlank() }
				?: "journal.$format"
			// The body's own content type comes first; without one, docx maps to the Word MIME
			// type and every other format maps to text/markdown.
			val mimeType = resultBody.contentType()?.toString()
				?: if (format == "docx") { "application/vnd.openxmlformats-officedocument.wordprocessingml.document" } else { "text/markdown" }
			Result.success(JournalFileDownload(filename, mimeType, resultBody.bytes()))
		}
		catch (e: Exception)
		{
			Result.failure(e)
		}
	}

	companion object
	{
		@JvmField
		val FILENAME_PATTERN = Regex("filename=\"([^\"]+)\"")
	}
}
