package ai.synelor.app.data.model

import unnamed.JsonName

/**
 * RAM is a Double in gigabytes, so fractional amounts such as 7.5 fit.
 */
data class HealthResources(
    @field:JsonName("cpu_cores") val cpuCores: Int,
    @field:JsonName("total_ram_gb") val totalRamGb: Double,
)
