/*
 * Holds system statistics in Gson's JSON shape; @SerializedName maps each snake_case key to its
 * camelCase field, while vector keeps its own name.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class TechStats(
    val vector: String,
    @SerializedName("storage_location") val storageLocation: String,
    @SerializedName("vector_count") val vectorCount: Int,
    @SerializedName("layer_distribution") val layerDistribution: Map<String, Int>,
    @SerializedName("total_files") val totalFiles: Int,
    @SerializedName("user_registrations") val userRegistrations: Int,
    @SerializedName("recent_system_errors") val recentSystemErrors: Int
)
