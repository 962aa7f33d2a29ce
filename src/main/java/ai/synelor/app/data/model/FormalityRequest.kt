/*
 * Request body whose only field is a single formality string.
 */
package ai.synelor.app.data.model

data class FormalityRequest(val formality: String)
