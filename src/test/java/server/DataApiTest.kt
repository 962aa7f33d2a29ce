package server

import ai.synelor.app.data.model.CommitmentCreateRequest
import ai.synelor.app.data.model.CommitmentUpdateRequest
import ai.synelor.app.data.model.CreateContactRequest
import ai.synelor.app.data.model.JournalEntryRequest
import ai.synelor.app.data.model.RenameContactRequest
import ai.synelor.app.data.model.VoicePreferenceRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AttachmentPreviewRequest
import unnamed.PromoteChatFileRequest
import unnamed.PsychometricsRequest
import java.util.zip.ZipInputStream

class DataApiTest {
    @Test
    fun journalEntriesAreWrittenEditedExportedAndDeleted() = withServer { s ->
        s.signUp("ann@test.local")
        val entry = s.call { createJournalEntry(JournalEntryRequest("Walked by the river", "c-1", 1_700_000_000L)) }
        assertEquals(entry.id, s.call { createJournalEntry(JournalEntryRequest("Walked by the river", "c-1", 1_700_000_000L)) }.id)
        s.call { updateJournalEntry(entry.id, JournalEntryRequest("Walked by the river at dawn")) }
        assertEquals(listOf("Walked by the river at dawn"), s.call { getJournalEntries(null, null) }.entries.map { it.content })
        val markdown = s.call { exportJournal("md", null, null) }.body()!!.string()
        assertTrue(markdown, markdown.contains("Walked by the river at dawn"))
        val docx = ZipInputStream(s.call { exportJournal("docx", null, null) }.body()!!.byteStream()).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
        assertTrue(docx.toString(), "word/document.xml" in docx)
        s.call { deleteJournalEntry(entry.id) }
        assertEquals(0, s.call { getJournalEntries(null, null) }.total)
    }

    @Test
    fun contactsAndCommitmentsAreKeptPerUser() = withServer { s ->
        s.signUp("bo@test.local")
        val id = s.call { createContact(CreateContactRequest("Sam")) }.id!!
        s.call { renameContact(id, RenameContactRequest("Samantha")) }
        s.call { saveContactPsychometrics(id, PsychometricsRequest("ocean", null, "2026-01-02", mapOf("o" to 3.0), 1)) }
        assertEquals("Samantha", s.call { getContactDetail(id) }.label)
        assertEquals(1, s.call { getContactFiles(id) }.size)
        val commitment = s.call { createCommitment(CommitmentCreateRequest("Call Sam", "Sam")) }
        s.call { updateCommitment(commitment.id, CommitmentUpdateRequest("done")) }
        assertEquals("done", s.call { getCommitments() }.commitments.single().status)
        s.signUp("cy@test.local")
        assertEquals(404, org.junit.Assert.assertThrows(retrofit2.HttpException::class.java) { s.call { getContactDetail(id) } }.code())
    }

    @Test
    fun anUploadIsPreviewedPromotedAndVoicesArePicked() = withServer { s ->
        s.signUp("di@test.local")
        val part = MultipartBody.Part.createFormData("files", "notes.txt", "I value honesty".toRequestBody("text/plain".toMediaType()))
        val uploaded = s.call { uploadUserData("s-1", part) }
        val stored = uploaded.files.single()
        assertTrue(stored, stored.endsWith("notes.txt"))
        val preview = s.call { previewAttachment(AttachmentPreviewRequest("s-1", listOf(stored))) }
        assertTrue(preview.toString(), preview.toString().contains("notes.txt"))
        s.call { promoteChatFile(PromoteChatFileRequest(stored)) }
        val voice = s.call { getGeminiVoices() }.voices.first().name
        s.call { updateVoicePreference(VoicePreferenceRequest(voice)) }
        assertEquals(voice, s.call { getProfile() }.voicePreference)
    }
}
