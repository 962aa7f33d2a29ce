package server

import ai.synelor.app.data.model.AuthResponse
import ai.synelor.app.data.model.SendMessageRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiService
import unnamed.RegisterRequest
import java.io.Closeable

/** The backend stand-in on free ports, and the app's ApiService pointed at it with a bearer token. */
class ServerHarness(settings: Map<String, String> = emptyMap()) : Closeable {
    /**
     * Caller settings are added last, so they override the defaults for the same key.
     */
    val server = BackendServer(mapOf("server.port" to "0", "server.wsPort" to "0",
        "server.admin.email" to ADMIN, "server.admin.password" to ADMIN_PASSWORD) + settings)
    var token: String? = null
    val client: OkHttpClient
    val api: ApiService

    init {
        server.start()
        // The token is read as each request is sent, not when the client is built, so later
        // changes to it take effect at once.
        client = OkHttpClient.Builder().addInterceptor { chain ->
            val bearer = token
            chain.proceed(if (bearer == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $bearer").build())
        }.build()
        // Built after start(), so the base URL comes from the running server.
        api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }

    /** Runs ApiService's suspend methods (declared in Java with a trailing Continuation). */
    fun <T> call(block: suspend ApiService.() -> T): T = runBlocking { api.block() }

    fun register(email: String, password: String = PASSWORD) =
        call { register(RegisterRequest(email, password, "Ann", "en-CA")) }

    /**
     * Stores the new access token, so later calls run as this account.
     */
    fun login(email: String, password: String = PASSWORD): AuthResponse =
        call { login(email, password) }.also { token = it.accessToken }

    /**
     * Leaves the harness signed in as the new account.
     */
    fun signUp(email: String): AuthResponse {
        register(email)
        return login(email)
    }

    /** Sends [message] as the signed-in user (to [sessionId], else a new chat) through the streamed chat call, read to its end; the session's id. */
    fun chat(message: String, sessionId: String? = null): String {
        val body = Gson().toJson(SendMessageRequest(message, sessionId)).toRequestBody("application/json".toMediaType())
        // Reads the whole streamed body before returning, so the reply has ended before the
        // session is looked up.
        client.newCall(Request.Builder().url(server.baseUrl() + "confidante/chat/stream").post(body).build()).execute().use { it.body!!.string() }
        // For a new chat, the first listed session's id is returned.
        return sessionId ?: call { getChatSessions() }.first().id
    }

    override fun close() = server.stop()

    companion object {
        // The admin account configured into every server this harness starts.
        const val ADMIN = "admin@test.local"
        const val ADMIN_PASSWORD = "admin-pass-1"
        const val PASSWORD = "password123"
    }
}

/** Runs [block] against a fresh server, stopped afterwards. */
fun withServer(settings: Map<String, String> = emptyMap(), block: (ServerHarness) -> Unit) = ServerHarness(settings).use(block)
