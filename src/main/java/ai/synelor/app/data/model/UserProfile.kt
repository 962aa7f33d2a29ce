package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * Constructor defaults apply when a field is not supplied: language, voicePreference and
 * voicePersona start as "en-CA", "aoede" and "warm" rather than null. Note that language maps to
 * "preferred_language". nudgeEnabled is an Int, not a Boolean: nudgesOn treats null or any nonzero
 * value as on, so only 0 disables nudges.
 */
data class UserProfile(
    val username:            String?           = null,
    val identity:            UserIdentity?     = null,
    @JsonName("twin_name")           val twinName:  String?           = null,
    val role:                                     String?           = null,
    @JsonName("is_pro")              val isPro:            Boolean          = false,
    @JsonName("account_tier")        val accountTier:          String?           = null,
    @JsonName("tier_source")         val tierSource:            String?           = null,
    @JsonName("tier_expires_at")     val tierExpiresAt:     Long?             = null,
    @JsonName("beta_tester")         val betaTester:           Boolean          = false,
    @JsonName("active_access")       val activeAccess:         Boolean?          = null,
    @JsonName("preferred_language")  val language:             String?           = "en-CA",
    @JsonName("voice_preference")    val voicePreference:      String?           = "aoede",
    @JsonName("voice_instructions")  val voiceInstructions:    String?           = null,
    @JsonName("voice_persona")       val voicePersona:         String?           = "warm",
    @JsonName("personal_instructions") val personalInstructions: List<String>?  = null,
    val formality:           String?           = null,
    @JsonName("nudge_enabled")       val nudgeEnabled:         Int?              = null,
    val synthesis:           Synthesis?        = null
) {
    /** Nudges count as on unless explicitly set to 0. */
    val nudgesOn: Boolean get() = nudgeEnabled == null || nudgeEnabled != 0
}
