package ai.synelor.app.data.model

/** The user's identity from the profile. */
data class UserIdentity(
    val name: String? = null
)
