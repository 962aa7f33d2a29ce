/*
 * Drives the assessments screen under Robolectric against a ServerHarness. Each test signs up a
 * fresh account, builds a Retrofit API that sends that account's bearer token, and hosts the
 * screen inside a locale provider. The test taps a tool, starts a sync, and answers for the tool's
 * page by calling the WebView's last JavaScript callback with a result. Outcomes are checked on
 * screen through localized status texts and on the server through harness calls. screen must run
 * before any use of lm or vm, because it sets both.
 */
package unnamed

import ai.synelor.app.data.locale.LocalLocale
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.CreateContactRequest
import android.app.Application
import android.webkit.WebView
import androidx.compose.runtime.CompositionLocalProvider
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
import server.ServerHarness
import server.withServer

/** J20: the user is named by the profile (SuspendStateMachine's kind 9); open a tool, run it for a contact or the user, and sync the page's result (SyncPsychometricsCoroutine's kind 0); a malformed result or one the server refuses shows the failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssessmentsJobTest {
    /**
     * Set by screen in each test, so a test must call screen before it looks up a label through
     * it.
     */
    private lateinit var lm: LocaleManager
    /**
     * Also set by screen; the second test polls its assessmentState directly.
     */
    private lateinit var vm: ContactPickerViewModel

    private fun screen(h: ServerHarness, email: String): ScreenProbe {
        val context = RuntimeEnvironment.getApplication()
        // The token from the fresh sign-up is saved in the session and also sent by the
        // interceptor below, so the view model and the API act as the same account.
        val token = h.signUp(email).accessToken!!
        val session = NotificationProvider(context).apply { saveSession(token, email) }
        // Every request is rebuilt with an Authorization header that carries the bearer token.
        val client = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        val api = Retrofit.Builder().baseUrl(h.server.baseUrl()).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        lm = LocaleManager(context, JsonMapper())
        vm = ContactPickerViewModel(session, RemoteDataSource(api, SseEventParser(null, JsonMapper()), session), SettingsStore(context), lm)
        // The provider gives the screen the same LocaleManager the tests use to look up labels, so
        // looked-up texts match what is shown.
        return ScreenProbe { CompositionLocalProvider(LocalLocale provides lm) { AssessmentsScreen(vm) {} } }
    }

    /** What the open tool's page answers to the sync script, as the WebView hands it over (JSON-quoted). */
    private fun pageAnswers(ui: ScreenProbe, json: String) {
        // single() fails the test unless exactly one WebView is present, meaning exactly one tool
        // page is open.
        val webView = ui.views().filterIsInstance<WebView>().single()
        // The loaded URL may hold the tool name percent-encoded, with %20 for the space, or in
        // plain form, so either one passes.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("AL-Big%20Five") || shadowOf(webView).lastLoadedUrl.contains("Big Five"))
        // The JSON is quoted and its inner quotes escaped, so {"a":1} arrives as "{\"a\":1}". This
        // is how evaluateJavascript hands back a string result.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"" + json.replace("\"", "\\\"") + "\"")
    }

    @Test
    fun runAToolForAContactAndSyncTheResult() = withServer { h ->
        val ui = screen(h, "as@test.local")
        // The contact is created through the API first, so the picker has it to offer.
        val contactId = h.call { createContact(CreateContactRequest("Sam Lee")) }.id!!
        ui.tap("Big Five (OCEAN)")
        ui.tap(lm.t("assessments.contact"))
        // The screen may show the contact at once or first show a field that opens the picker, and
        // either state lets the test go on.
        ui.waitUntil { "Sam Lee" in ui.texts() || ui.fields().isNotEmpty() }
        // The field itself may not take the click, so the click goes to its parent view.
        ui.tap(ui.fields().single().parent as android.view.View)   // opens the contact picker
        ui.waitUntil { "Sam Lee" in ui.texts() }
        ui.tap("Sam Lee")
        // Form encoding turns the space into a plus. The loaded URL therefore holds the contact's
        // encoded name followed by & once the page is reloaded for the picked contact.
        ui.waitUntil { "name=Sam+Lee&" in shadowOf(ui.views().filterIsInstance<WebView>().single()).lastLoadedUrl }   // the page names the contact
        ui.tap(lm.t("assessments.updateContact"))
        pageAnswers(ui, """{"tool_id":"BIG_FIVE_OCEAN","data":{"openness":71,"neuroticism":32},"schema_version":2}""")
        ui.waitUntil { lm.t("assessments.synced") in ui.texts() }
        // The server records the tool id on the contact, so the sync is confirmed on the backend
        // and not only by the label.
        assertEquals(listOf("BIG_FIVE_OCEAN"), h.call { getContacts() }.single { it.id == contactId }.instruments)
    }

    @Test
    fun aResultSyncsForTheUserAndAMalformedOneShowsInvalidData() = withServer { h ->
        val ui = screen(h, "au@test.local")
        ui.waitUntil { vm.assessmentState.value.userName == "Ann" }   // the identity's name (SuspendStateMachine's kind 9)
        ui.tap("Big Five (OCEAN)")
        // The tool's URL carries the loaded user name, which is why the wait above comes first.
        assertTrue(shadowOf(ui.views().filterIsInstance<WebView>().single()).lastLoadedUrl.contains("name=Ann&"))
        ui.tap(lm.t("assessments.sync"))
        pageAnswers(ui, """{"tool_id":"BIG_FIVE_OCEAN","data":{"openness":71}}""")
        ui.waitUntil { lm.t("assessments.synced") in ui.texts() }
        // Signing in as admin switches the harness's calls to admin access, which getAdminUsers
        // needs.
        h.login(ServerHarness.ADMIN, ServerHarness.ADMIN_PASSWORD)
        assertEquals(1, h.call { getAdminUsers() }.single { it.email == "au@test.local" }.assessmentCount)
        // Tapping the synced label runs the sync again, this time with a page answer that is not
        // JSON.
        ui.tap(lm.t("assessments.synced"))
        pageAnswers(ui, "not json")
        ui.waitUntil { lm.t("assessments.invalidData") in ui.texts() }
    }

    @Test
    fun aResultTheServerRefusesShowsSyncFailed() = withServer { h ->
        val ui = screen(h, "af@test.local")
        ui.tap("Big Five (OCEAN)")
        ui.tap(lm.t("assessments.sync"))
        // The answer is valid JSON but carries a tool id the server refuses, so the failure comes
        // from the server and not from parsing.
        pageAnswers(ui, """{"tool_id":"big five?","data":{"openness":71}}""")
        ui.waitUntil { lm.t("assessments.syncFailed") in ui.texts() }
    }
}
