package server

import ai.synelor.app.data.model.AuthResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiService
import unnamed.RegisterRequest
import java.io.Closeable

/** The backend stand-in on free ports, and the app's ApiService pointed at it with a bearer token. */
class ServerHarness(settings: Map<String, String> = emptyMap()) : Closeable {
    val server = BackendServer(mapOf("server.port" to "0", "server.wsPort" to "0",
        "server.admin.email" to ADMIN, "server.admin.password" to ADMIN_PASSWORD) + settings)
    var token: String? = null
    val client: OkHttpClient
    val api: ApiService

    init {
        server.start()
        client = OkHttpClient.Builder().addInterceptor { chain ->
            val bearer = token
            chain.proceed(if (bearer == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $bearer").build())
        }.build()
        api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }

    /** Runs ApiService's suspend methods (declared in Java with a trailing Continuation). */
    fun <T> call(block: suspend ApiService.() -> T): T = runBlocking { api.block() }

    fun register(email: String, password: String = PASSWORD) =
        call { register(RegisterRequest(email, password, "Ann", "en-CA")) }

    fun login(email: String, password: String = PASSWORD): AuthResponse =
        call { login(email, password) }.also { token = it.accessToken }

    fun signUp(email: String): AuthResponse {
        register(email)
        return login(email)
    }

    override fun close() = server.stop()

    companion object {
        const val ADMIN = "admin@test.local"
        const val ADMIN_PASSWORD = "admin-pass-1"
        const val PASSWORD = "password123"
    }
}

/** Runs [block] against a fresh server, stopped afterwards. */
fun withServer(settings: Map<String, String> = emptyMap(), block: (ServerHarness) -> Unit) = ServerHarness(settings).use(block)
