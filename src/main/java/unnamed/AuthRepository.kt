/*
 * Keeps the sign-in session in one preference file and mirrors it into state flows the UI
 * observes. Some writers go through the save and clear methods, which edit the file and set the
 * flows together. Others edit the file directly; then the change listener updates the username and
 * role flows, along with the admin flag derived from role. The signed-in and pro flows are read
 * once at construction and afterwards change only through these methods.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in session: access and refresh tokens, username, role and pro flag, plus the saved
 * credentials used for silent re-sign-in (saved_username, saved_password), kept in one
 * preference file. Sign-out removes the session keys and keeps the saved credentials.
 * The flows tell the UI whether someone is signed in, who, and whether the account is admin or pro.
 */
open class AuthRepository(context: Context) {
    /**
     * SecurePrefs wraps the private preference file named PREFS_NAME; every read and write below
     * goes through it.
     */
    @JvmField
    val prefs: SecurePrefs = SecurePrefs(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

    @JvmField
    val loggedInState = MutableStateFlow(prefs.getString(KEY_TOKEN, null) != null)

    /** The name AuthInterceptor reads the signed-in flag under. */
    @JvmField
    val loggedIn: MutableStateFlow<Boolean> = loggedInState

    @JvmField
    val proState = MutableStateFlow(prefs.getBoolean(KEY_PRO, false))

    @JvmField
    val proFlow: StateFlow<Boolean> = proState.asStateFlow()

    private val username = MutableStateFlow(prefs.getString(KEY_USERNAME, null))

    @JvmField
    val usernameFlow: StateFlow<String?> = username.asStateFlow()

    private val role = MutableStateFlow(prefs.getString(KEY_ROLE, null))

    /**
     * Admin is derived from role, never stored: it needs an exact match with "admin", so "Admin"
     * gives false.
     */
    private val admin = MutableStateFlow(role.value == ROLE_ADMIN)

    @JvmField
    val adminState: StateFlow<Boolean> = admin.asStateFlow()

    // AuthViewModel and AuthInterceptor also edit the file directly (sign-out, refreshed tokens);
    // the name and role flows follow the file, whoever writes it. Held here because the
    // preferences keep their listeners weakly.
    private val follower = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            KEY_USERNAME -> username.value = prefs.getString(KEY_USERNAME, null)
            KEY_ROLE -> {
                role.value = prefs.getString(KEY_ROLE, null)
                admin.value = role.value == ROLE_ADMIN
            }
        }
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(follower)
    }

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Returns the same value as getToken, under a second name.
     */
    fun currentToken(): String? = getToken()

    /** The signed-in user's name, which is the e-mail address they sign in with. */
    fun currentEmail(): String? = prefs.getString(KEY_USERNAME, null)

    /** The signed-in user's name, as the assessments screen reads it to record the user's own results. */
    fun getText(): String? = currentEmail()

    fun saveSession(token: String, username: String) {
        prefs.edit().putString(KEY_TOKEN, token).putString(KEY_USERNAME, username).apply()
        // The flows are set directly as well, so they are current when this returns rather than
        // after the listener runs.
        this.username.value = username
        loggedInState.value = true
    }

    fun saveRefreshToken(token: String) {
        prefs.edit().putString(KEY_REFRESH, token).apply()
    }

    /** A null token removes the stored one. */
    fun setRefreshToken(token: String?) {
        if (token == null) prefs.edit().remove(KEY_REFRESH).apply() else saveRefreshToken(token)
    }

    fun saveRole(role: String?) {
        if (role == null) prefs.edit().remove(KEY_ROLE).apply() else prefs.edit().putString(KEY_ROLE, role).apply()
        this.role.value = role
        // Uses the same rule as the listener: admin only when the role is exactly "admin"; a null
        // role removes the key and clears admin.
        admin.value = role == ROLE_ADMIN
    }

    /** saveRole under the name the chat code calls. */
    fun setRole(role: String?) = saveRole(role)

    /** Ends the session; the saved credentials stay. */
    fun clearSession() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_REFRESH).remove(KEY_USERNAME).remove(KEY_ROLE).remove(KEY_PRO).apply()
        username.value = null
        role.value = null
        admin.value = false
        // No listener follows the token or pro keys, so these two flows are reset here.
        loggedInState.value = false
        proState.value = false
    }

    companion object {
        const val PREFS_NAME = "secure_prefs"
        const val KEY_TOKEN = "jwt_token"
        const val KEY_REFRESH = "refresh_token"
        const val KEY_USERNAME = "username"
        const val KEY_ROLE = "user_role"
        const val KEY_PRO = "is_pro"
        const val ROLE_ADMIN = "admin"
    }
}

/** The session store under the name the dependency definitions and most callers use. */
class NotificationProvider(context: Context) : AuthRepository(context)
