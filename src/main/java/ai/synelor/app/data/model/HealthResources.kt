/*
 * Host resources read from "cpu_cores" and "total_ram_gb"; RAM is fractional gigabytes.
 */
package ai.synelor.app.data.model

import com.google.gson.annotations.SerializedName

data class HealthResources(
    @field:SerializedName("cpu_cores") val cpuCores: Int,
    @field:SerializedName("total_ram_gb") val totalRamGb: Double,
)
