/*
 * Carries an optional session title, which defaults to null when none is given.
 */
package ai.synelor.app.data.model

data class CreateSessionRequest(val title: String? = null)
