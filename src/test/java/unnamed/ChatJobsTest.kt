/*
 * Hosts ChatRoute in a plain Robolectric activity with a paused main looper and uses it as a
 * person would. Tests type into the first field, tap icons by content description, and poll both
 * the view model and the server history. Each test starts a fresh ServerHarness and points the
 * base URL property at it. open then signs up, builds the repository and ChatViewModel, and sets
 * the content, so it must run before any helper that reads host or viewModel. Custom OkHttp
 * clients and API interceptors cut the chat stream short, hold an upload or refuse one, to reach
 * the recovery and error paths.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import okhttp3.OkHttpClient
import okio.buffer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.ServerHarness
import java.time.Duration

/** The chat jobs as a person does them, on the chat route hosted in a plain activity, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatJobsTest {
    /**
     * Created before each test and closed after it.
     */
    private lateinit var s: ServerHarness
    private lateinit var host: ComposeView
    /**
     * Set by open; the waits read its uiState to tell when loading has ended.
     */
    private lateinit var viewModel: ChatViewModel
    private lateinit var activity: Activity

    @Before
    fun start() {
        s = ServerHarness()
        // Set before open builds anything, so code that reads the property reaches this test's
        // server.
        System.setProperty("synelor.baseUrl", s.server.baseUrl())
    }

    @After
    fun stop() = s.close()

    /**
     * Signs up, runs [before] (which may name a session to open), then shows the chat route with a
     * view model wired as the container does.
     */
    private fun open(client: OkHttpClient.Builder = OkHttpClient.Builder(), api: ApiService? = null,
                     before: () -> String? = { null }) {
        // The account exists before before runs, so a session created there belongs to the same
        // user.
        val auth = s.signUp("ann@test.local")
        val sessionId = before()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val session = NotificationProvider(context).apply { saveSession(auth.accessToken!!, "ann@test.local") }
        // The given client builder is handed to the stream parser, while other calls use api or,
        // by default, the harness's API. A splitStream client therefore shapes only the streaming
        // path.
        val repository = RemoteDataSource(api ?: s.api, SseEventParser(ii2(client), JsonMapper()), session)
        viewModel = ChatViewModel(repository, session, LocaleManager(context, JsonMapper()), VoicePreferences(context),
            RetryCounter(), Tracker(), context)
        // setup takes the activity through to resumed, so its views can be laid out and clicked.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        host = ComposeView(activity)
        host.setContent { ChatRoute(sessionId, viewModel = viewModel) }
        activity.setContentView(host)
        // One looper pass, so the first composition is done before the test looks at any view.
        waitFor { true }
    }

    /** Whether the chat shows [message]; a reply's markdown is rendered, so its bold marks are gone. */
    private fun shows(message: ai.synelor.app.data.model.ChatMessage) =
        (if (message.role == "assistant") message.content.replace("**", "") else message.content) in texts()

    private fun waitFor(what: String = "condition", check: () -> Boolean) {
        // Each wait gets ten seconds of real time before it fails.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // With a paused looper nothing runs by itself, so each round advances 50 ms of looper
            // time and lets posted work and delays proceed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            // Once the deadline passes, the test fails with the name of what it was waiting for.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // A real sleep gives background threads, such as network calls, time to finish.
            Thread.sleep(20)
        }
    }

    /**
     * Edit fields are left out, so typed text does not count as shown text.
     */
    private fun texts() = all(host).filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }

    private fun type(text: String) {
        all(host).filterIsInstance<EditText>().first().setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(label: String) {
        // The label's text view sits inside its clickable parent, so the parent takes the click.
        all(host).filterIsInstance<TextView>().first { it.text == label }.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapIcon(description: String) {
        all(host).first { it.contentDescription == description }.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun send(text: String) {
        type(text)
        tapIcon("Send")
        // Waits until loading has ended and the last message has content, so an empty placeholder
        // for a streaming reply does not count.
        waitFor("the reply to $text") { !viewModel.uiState.value.isLoading && viewModel.uiState.value.messages.last().content.isNotEmpty() }
    }

    private fun history() = s.call { getChatHistory(viewModel.uiState.value.sessionId!!) }

    /**
     * Depth-first with the root first, so first() finds views in layout order.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * A client whose chat stream stops after [events] events: it then fails ([drop]) or goes on
     * after a pause long enough to read the screen.
     */
    private fun splitStream(events: Int, drop: Boolean) = OkHttpClient.Builder().addInterceptor { chain ->
        val response = chain.proceed(chain.request())
        // Every call except the chat stream passes through untouched.
        if (!chain.request().url.encodedPath.endsWith("chat/stream")) return@addInterceptor response
        // The whole stream is read, then split into server-sent events at blank lines, with the
        // separator added back to each. For example, with 4 events and events = 3, head gets three
        // and rest gets one.
        val all = response.body!!.string().split("\n\n").filter { it.isNotEmpty() }.map { it + "\n\n" }
        val head = okio.Buffer().writeUtf8(all.take(events).joinToString(""))
        val rest = all.drop(events).joinToString("")
        val source = object : okio.ForwardingSource(head) {
            var paused = false
            override fun read(sink: okio.Buffer, byteCount: Long): Long {
                // Serves the first events normally.
                if (!head.exhausted()) return super.read(sink, byteCount)
                // With drop, the reader gets a connection error as soon as the first events are
                // used up.
                if (drop) throw java.io.IOException("connection reset")
                // After the one pause has delivered rest, the next read ends the stream.
                if (paused) return -1
                paused = true
                // Blocks the reading thread for 1.5 s so the test can see the screen while the
                // reply is half done.
                Thread.sleep(1500)
                sink.writeUtf8(rest)
                return rest.length.toLong()
            }
        }.buffer()
        response.newBuilder().body(object : okhttp3.ResponseBody() {
            override fun contentType() = response.body!!.contentType()
            // -1 marks the length as unknown, since the body is now rebuilt from pieces.
            override fun contentLength() = -1L
            override fun source() = source
        }).build()
    }

    @Test
    fun aMessageIsAnsweredByAStreamedReplyWithAStatusLabel() {
        // The reply pauses after its status event, as while the coach is thinking.
        open(client = splitStream(3, drop = false))
        type("I keep putting off my exercise plan")
        tapIcon("Send")
        // Checked during the pause that follows the status event.
        waitFor("the status label") { "Thinking…" in texts() }
        waitFor("the reply") { !viewModel.uiState.value.isLoading }
        val reply = s.call { getChatHistory(viewModel.uiState.value.sessionId!!) }.last()
        assertEquals("assistant", reply.role)
        assertTrue(texts().toString(), "I keep putting off my exercise plan" in texts() && shows(reply))
        // Once the reply has ended, the status label is gone.
        assertTrue("Thinking…" !in texts())
    }

    @Test
    fun aReplyCutOffMidStreamIsRecoveredFromTheHistory() {
        // The connection drops after the first reply tokens: the body ends early with an error.
        open(client = splitStream(5, drop = true))
        type("First message")
        tapIcon("Send")
        waitFor("the first reply") { !viewModel.uiState.value.isLoading }
        val sessionId = viewModel.uiState.value.sessionId!!
        val history = s.call { getChatHistory(sessionId) }
        // The poller looks only after its first 2.5 s wait.
        assertNotEquals(history, viewModel.uiState.value.messages)
        // The view model then replaces its messages with the server history.
        waitFor("the reply from the history") { viewModel.uiState.value.messages == history }
        assertTrue(texts().toString(), shows(history.last()))
    }

    @Test
    fun aReplyIsRatedCopiedReadAloudAndRegenerated() {
        open()
        send("Planning my week ahead")
        val reply = history().last()
        tapIcon("Good response")
        // Both the server and the shown message must hold the rating, and a second tap is expected
        // to clear it to null.
        waitFor("the rating") { history().last().rating == 1 && viewModel.uiState.value.messages.last().rating == 1 }
        tapIcon("Good response")
        waitFor("the rating cleared") { history().last().rating == null }
        tapIcon("Copy")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals(reply.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tapIcon("Read aloud")
        // Robolectric's TextToSpeech shadow records the last text spoken.
        assertEquals(reply.content, shadowOf(viewModel.textToSpeech).lastSpokenText)
        tapIcon("Regenerate")
        // After regenerating, the server history holds four messages, while the screen keeps one
        // user and one assistant message, as checked below.
        waitFor("the new reply") { !viewModel.uiState.value.isLoading && history().size == 4 }
        waitFor("the new reply shown") { shows(history().last()) }
        assertEquals(listOf("user", "assistant"), viewModel.uiState.value.messages.map { it.role })
    }

    /** Taps the attach icon and picks text files (name to text) in the system picker: one as its data, several as its clip. */
    private fun attach(vararg files: Pair<String, String>) {
        tapIcon("Attach a file")
        // Each file is written to the activity's cache directory and referred to by its file URI.
        val uris = files.map { (name, text) -> android.net.Uri.fromFile(java.io.File(activity.cacheDir, name).apply { writeText(text) }) }
        // The icon tap started an activity for a result, and the test answers it in place of a
        // real picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val result = android.content.Intent().setData(uris[0])
        // Several files go into ClipData, the first URI leading and the rest added after it; the
        // data URI is set in both cases.
        if (uris.size > 1) result.clipData = android.content.ClipData.newRawUri("files", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's API through the stand-in server, with [intercept] answering or passing on each call. */
    private fun apiWith(intercept: (okhttp3.Interceptor.Chain) -> okhttp3.Response): ApiService =
        retrofit2.Retrofit.Builder().baseUrl(s.server.baseUrl()).client(s.client.newBuilder().addInterceptor(intercept).build())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(ApiService::class.java)

    @Test
    fun aFileIsAttachedPreviewedPromotedAndRemoved() {
        // The upload is held until the reading hint has moved on once.
        val release = java.util.concurrent.CountDownLatch(1)
        open(api = apiWith { chain ->
            if (chain.request().url.encodedPath.endsWith("upload-user-data")) release.await(20, java.util.concurrent.TimeUnit.SECONDS)
            chain.proceed(chain.request())
        })
        send("Here is my CV")
        attach("cv.txt" to "Ann Example\nProject manager, ten years of planning and team work")
        waitFor("the reading hint") { "Reading your file…" in texts() }
        // Advances six seconds of looper time so the reading hint can move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitFor("the next hint") { "Picking out the key points…" in texts() }
        release.countDown()
        // The preview reply begins by counting the files it received.
        waitFor("the preview reply") { texts().any { it.startsWith("I have your 1 file") } }
        assertTrue(texts().toString(), "cv.txt" in texts())
        tap("Add to my profile")
        waitFor("the promotion") { "Add to my profile" !in texts() }
        // After promotion, the attachment's reference begins with DOC--.
        assertTrue(viewModel.uiState.value.attachments.single().reference.startsWith("DOC--"))
        tap("×")
        // Tapping × removed the attachment, so its name is no longer shown.
        assertTrue("cv.txt" !in texts())
        send("Thanks")
        // A later send with the attachment removed ends with no attach error.
        assertEquals(null, viewModel.uiState.value.attachError)
    }

    @Test
    fun twoPickedFilesUploadOneByOne() {
        open()
        send("Here are two notes")
        attach("a.txt" to "First note on planning", "b.txt" to "Second note on the team")
        // Waits for two attachments and for ingesting to end, so both uploads have finished.
        waitFor("both files") { viewModel.uiState.value.attachments.size == 2 && !viewModel.uiState.value.ingesting }
        // The names keep the order in which the files were picked.
        assertEquals(listOf("a.txt", "b.txt"), viewModel.uiState.value.attachments.map { it.name })
    }

    @Test
    fun aRefusedUploadShowsTheAttachError() {
        val refusing = apiWith { chain ->
            if (chain.request().url.encodedPath.endsWith("upload-user-data")) {
                // A 413 built locally, so the upload never reaches the server.
                okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(413)
                    .message("Too large").body(okhttp3.ResponseBody.create(null, "")).build()
            } else chain.proceed(chain.request())
        }
        open(api = refusing)
        send("Here is a file")
        attach("big.txt" to "x")
        waitFor("the attach error") { "Could not attach the file." in texts() }
        // A refused upload leaves no attachment behind.
        assertTrue(viewModel.uiState.value.attachments.isEmpty())
    }

    @Test
    fun aNewSessionGetsAGeneratedTitleAndTheProfileIsLoaded() {
        open()
        waitFor("the profile's name") { "Ann" in texts() }
        send("Planning my week ahead")
        val sessionId = viewModel.uiState.value.sessionId!!
        // Waits until the title differs from its starting value, which shows a generated title has
        // arrived.
        waitFor("the title") { viewModel.uiState.value.title != "Al" }
        assertEquals(s.call { getChatSession(sessionId) }.title, viewModel.uiState.value.title)
        val profile = s.call { getProfile() }
        // The profile's voice and language must be applied to the view model.
        assertEquals(profile.voicePreference, viewModel.voiceSession.voice)
        assertEquals(profile.language, viewModel.localeManager.currentLocale)
    }

    @Test
    fun anExistingSessionOpensWithItsHistoryAndTitle() {
        // Posts one message straight to the stream endpoint and reads the whole body, so the
        // session and its history exist. It then generates a title and returns the id, which makes
        // open show that session.
        open(before = {
            val body = "{\"message\":\"Planning my week ahead\"}".toRequestBody("application/json".toMediaType())
            s.client.newCall(okhttp3.Request.Builder().url(s.server.baseUrl() + "confidante/chat/stream").post(body).build())
                .execute().use { it.body!!.string() }
            s.call { getChatSessions() }.single().id.also { id -> s.call { generateSessionTitle(id) } }
        })
        val history = history()
        // Every message in the saved history must appear on screen.
        waitFor("the history") { history.all { shows(it) } }
        assertEquals(s.call { getChatSession(viewModel.uiState.value.sessionId!!) }.title, viewModel.uiState.value.title)
    }
}
