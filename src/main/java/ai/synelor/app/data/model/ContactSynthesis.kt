/*
 * Holds a synthesized profile of a contact, with Gson mapping each snake_case JSON key to a
 * camelCase field through @SerializedName.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be built with any subset of values.
 */
data class ContactSynthesis(
    @SerializedName("key_traits") val keyTraits: List<String>? = null,
    @SerializedName("interaction_suggestions") val interactionSuggestions: String? = null,
    @SerializedName("potential_friction") val potentialFriction: String? = null,
    @SerializedName("communication_style") val communicationStyle: String? = null
)
