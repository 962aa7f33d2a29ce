/*
 * Wraps a single filename as a value with data-class equality.
 */
package unnamed

data class PromoteChatFileRequest(val filename: String)
