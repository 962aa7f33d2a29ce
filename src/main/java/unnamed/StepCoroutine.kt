package unnamed

/** Moves [counter] one step forward. */
suspend fun stepUp(counter: StepperState) {
    try {
        // If goTo rejects the new step, the counter is left as it was.
        counter.goTo(counter.currentStep() + 1)
    } catch (_: IllegalArgumentException) {
        // A rejected target step is ignored
    }
}

/** Moves [counter] one step back. */
suspend fun stepDown(counter: StepperState) {
    try {
        // If goTo rejects the new step, the counter is left as it was.
        counter.goTo(counter.currentStep() - 1)
    } catch (_: IllegalArgumentException) {
        // A rejected target step is ignored
    }
}
