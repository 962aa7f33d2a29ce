/*
 * Holds the subscription status answer; active defaults to false, and status has no default, so it
 * must be given.
 */
package unnamed

data class SubscriptionStatusResponse(
    val active: Boolean = false,
    val status: String?,
)
