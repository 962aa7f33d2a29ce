/*
 * Holds a Gson-parsed synthesis; every field is nullable and defaults to null, so missing keys
 * stay null.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Synthesis(
    @JsonAdapter(InsightFieldDeserializer::class)
    val superpower: InsightField? = null,
    @JsonAdapter(InsightFieldDeserializer::class)
    val blindspot: InsightField? = null,
    @SerializedName("growth_focus") val growthFocus: String? = null,
    @SerializedName("communication_dos") val communicationDos: List<String>? = null,
    val maturity: Maturity? = null,
)
