/*
 * Names a profile section and gives the list of strings for it.
 */
package ai.synelor.app.data.model

data class ProfileSectionRequest(
    val section: String,
    val data: List<String>,
)
