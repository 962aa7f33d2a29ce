package unnamed

/** Animates [animatable] to 1 when [pressed], else to 0, then invokes [callback]. */
suspend fun pressCoroutine(animatable: AnimatableValue, pressed: Boolean, spec: MotionSpec, callback: ComposeLambda<Unit>) {
    val targetValue = if (pressed) 1f else 0f
    AnimatableValue.runAnimation(animatable, targetValue, spec, 12)
    callback.invoke()
}

/** Emits the end event for the pending press held in [state], if any, and clears it. */
suspend fun pressStateCoroutine(state: MutableBooleanState, pressed: Boolean, holder: CoroutineScopeHolder?) {
    // With no pending press there is nothing to end, so nothing is emitted.
    val inner = state.value as PressEvent? ?: return
    // A true pressed emits a release; false emits a cancel.
    val result: InteractionEvent = if (pressed) PressReleaseEvent(inner) else PressCancelEvent(inner)
    holder?.emit(result)
    // Clearing after emitting means a repeated call emits nothing.
    state.value = null
}
