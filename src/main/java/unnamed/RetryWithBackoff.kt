package unnamed

/**
 * Runs a fling: lets the nested dispatcher consume first, flings the rest, then
 * offers what is left after the fling back to the dispatcher. Returns the velocity
 * consumed in total.
 */
class RetryWithBackoff(val logic: FlingScrollLogic) : suspend (FlingVelocity) -> FlingVelocity {
    override suspend fun invoke(available: FlingVelocity): FlingVelocity {
        val preConsumed = logic.dispatcher.preFling(available)
        val remaining = available - preConsumed
        val left = logic.fling(remaining)
        // The fling consumed remaining minus left; that amount is reported, and what is still left
        // is offered.
        val postConsumed = logic.dispatcher.postFling(remaining - left, left)
        // Example: available 100, pre 20, left 30, post 10 gives 100 − (30 − 10) = 80.
        return available - (left - postConsumed)
    }
}
