/*
 * Holds a user's profile, with snake_case JSON keys mapped onto camelCase properties through
 * Gson's SerializedName. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor, and a key absent from the JSON keeps its default. That gives en-CA for language,
 * aoede for voice and warm for persona. A key sent as explicit null still overwrites these with
 * null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * nudgeEnabled is an integer flag, and nudgesOn reads any value but 0 as on, so 2 yields true and
 * only 0 yields false.
 */
data class UserProfile(
    val username:            String?           = null,
    val identity:            UserIdentity?     = null,
    @SerializedName("twin_name")           val twinName:  String?           = null,
    val role:                                     String?           = null,
    @SerializedName("is_pro")              val isPro:            Boolean          = false,
    @SerializedName("account_tier")        val accountTier:          String?           = null,
    @SerializedName("tier_source")         val tierSource:            String?           = null,
    @SerializedName("tier_expires_at")     val tierExpiresAt:     Long?             = null,
    @SerializedName("beta_tester")         val betaTester:           Boolean          = false,
    @SerializedName("active_access")       val activeAccess:         Boolean?          = null,
    @SerializedName("preferred_language")  val language:             String?           = "en-CA",
    @SerializedName("voice_preference")    val voicePreference:      String?           = "aoede",
    @SerializedName("voice_instructions")  val voiceInstructions:    String?           = null,
    @SerializedName("voice_persona")       val voicePersona:         String?           = "warm",
    @SerializedName("personal_instructions") val personalInstructions: List<String>?  = null,
    val formality:           String?           = null,
    @SerializedName("nudge_enabled")       val nudgeEnabled:         Int?              = null,
    val synthesis:           Synthesis?        = null
) {
    /** Nudges count as on unless explicitly set to 0. */
    val nudgesOn: Boolean get() = nudgeEnabled == null || nudgeEnabled != 0
}
