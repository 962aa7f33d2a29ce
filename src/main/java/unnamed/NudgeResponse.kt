/*
 * Wraps one nullable message string as a value with data-class equality.
 */
package unnamed

data class NudgeResponse(val message: String?)
