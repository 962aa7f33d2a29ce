/*
 * Runs the journal view model and its JournalSyncer against a live server from withServer, built
 * by hand over Retrofit and OkHttp. The tests drive sync passes themselves with runBlocking, so
 * entries reach the server only when a test says so. An interceptor switch turns the network off
 * and on. One test reads the view model's state with polling, and the offline test reads the
 * journal screen through a ScreenProbe.
 */
package unnamed

import ai.synelor.app.data.model.JournalEntry
import ai.synelor.app.data.model.JournalSyncState
import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.withServer
import java.io.IOException

/** J16 journal and J17 offline journal, through the journal view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JournalJobsTest {
    /**
     * Read by the OkHttp interceptor on every request. While true, each call throws
     * IOException("network down") before anything is sent; setting it back to false lets calls
     * through again.
     */
    private var offline = false

    /**
     * Polls the state up to 200 times, idling the main looper and sleeping 20 ms between tries
     * (about 4 s in all). It returns the first state that satisfies until, and otherwise fails
     * with the last state seen. uiState is read through JournalViewModel, so vm must be one.
     */
    private fun idle(vm: PendingJournalViewModel, until: (PendingJournalState) -> Boolean): PendingJournalState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val s = (vm as JournalViewModel).uiState.value
            if (until(s)) return s
            Thread.sleep(20)
        }
        throw AssertionError("state never arrived: " + (vm as JournalViewModel).uiState.value)
    }

    /**
     * Builds the view model and the syncer over the Robolectric application: a
     * NotificationProvider holding the signed-in session, a client that adds the bearer token or
     * fails while offline, then the repository, a LocalStorage outbox and the syncer sharing that
     * session. The syncer is returned so tests can run sync passes.
     */
    private fun journal(baseUrl: String, token: String, email: String): Pair<PendingJournalViewModel, JournalSyncer> {
        val context = RuntimeEnvironment.getApplication()
        val session = NotificationProvider(context).apply { saveSession(token, email) }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (offline) throw IOException("network down")
            // The token is read from the session on each request, not captured once.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.currentToken()}").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        val repository = JournalRepository(api)
        val outbox = LocalStorage(context, JsonMapper())
        val syncer = JournalSyncer(context, outbox, repository, session)
        return PendingJournalViewModel(repository, outbox, syncer, session, context) to syncer
    }

    @Test
    fun writeEditDeleteDiscussAndExport() = withServer { h ->
        val (vm, syncer) = journal(h.server.baseUrl(), h.signUp("jo@test.local").accessToken!!, "jo@test.local")
        vm.write("Morning walk by the river")
        // Each write is followed by a sync pass run to completion, so both entries are on the
        // server before load.
        runBlocking { syncer.syncOnce() }
        vm.write("Met Sam about the budget")
        runBlocking { syncer.syncOnce() }
        vm.load()
        // Waits for two entries loaded, an empty outbox and loading finished. s is then reassigned
        // as each later step's state arrives.
        var s = idle(vm) { it.total == 2 && it.pending.isEmpty() && !it.isLoading }
        val first = s.shown.first { it.content.startsWith("Morning") }

        vm.edit(first.id, "Morning walk by the river, cold")
        s = idle(vm) { st -> st.shown.any { it.content.endsWith("cold") } }
        vm.delete(s.shown.first { it.content.startsWith("Met Sam") }.id)
        s = idle(vm) { it.shown.size == 1 }
        // Edit and delete must also hold on the server: only the edited entry remains there.
        assertEquals(listOf("Morning walk by the river, cold"), h.call { getJournalEntries(null, null) }.entries.map { it.content })

        vm.discuss()
        s = idle(vm) { it.discussion != null }
        // discuss leaves the new chat session's id in the state, and that id must be among the
        // user's sessions on the server.
        assertTrue(h.call { getChatSessions() }.any { it.id == s.discussion })

        vm.export("md")
        s = idle(vm) { it.exportFile != null }
        assertTrue(s.exportFile!!.filename.endsWith(".md"))
        assertTrue(String(s.exportFile!!.bytes).contains("cold"))
    }

    @Test
    fun aFailedExportShowsItsMessage() = withServer { h ->
        val (vm, _) = journal(h.server.baseUrl(), h.signUp("ex@test.local").accessToken!!, "ex@test.local")
        // Offline before the export, so the interceptor's IOException message must reach the state
        // and no file may be produced.
        offline = true
        vm.export("md")
        val s = idle(vm) { it.message == "network down" }
        assertEquals(null, s.exportFile)
    }

    @Test
    fun anEntryWrittenOfflineStaysPendingAndIsSentWhenTheNetworkReturns() = withServer { h ->
        val (vm, syncer) = journal(h.server.baseUrl(), h.signUp("ol@test.local").accessToken!!, "ol@test.local")
        val lm = ai.synelor.app.data.locale.LocaleManager(RuntimeEnvironment.getApplication(), JsonMapper())
        // The journal screen is hosted in a plain activity. The two empty lambdas are callbacks
        // this test does not follow.
        val ui = ScreenProbe { JournalScreen(vm, lm, {}, {}) }
        offline = true
        ui.type(0, "Written on the train")
        ui.tap(lm.t("journal.answerAdd"))
        // A sync pass while offline. The entry must stay pending, with its spinner, and must not
        // reach the server.
        runBlocking { syncer.syncOnce() }
        ui.waitUntil { "Written on the train" in ui.texts() }
        // Shown with the sending spinner, and not on the server.
        assertTrue(ui.views().any { it is android.widget.ProgressBar })
        assertEquals(0, h.call { getJournalEntries(null, null) }.entries.size)

        offline = false
        runBlocking { syncer.syncOnce() } // what the network callback starts once the network is back
        ui.waitUntil { ui.views().none { it is android.widget.ProgressBar } }
        // Exactly one row has the text, so the sent entry does not show beside its pending copy.
        assertEquals(listOf("Written on the train"), ui.texts().filter { it.startsWith("Written") })
        assertEquals(listOf("Written on the train"), h.call { getJournalEntries(null, null) }.entries.map { it.content })
    }
}
