/*
 * Holds the username and password that are sent together to log in.
 */
package ai.synelor.app.data.model

data class LoginRequest(val username: String, val password: String,)
