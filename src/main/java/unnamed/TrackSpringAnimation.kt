/*
 * Chooses between a plain animation and a decay run for a tracked value. It samples the stream and
 * reads the tracker's current value. It then calls Animate.animate and clears gate.velocity,
 * unless the spring projection from GroupsIconCache carries past the sample. In that case
 * Decays.runDecay continues the motion.
 */
package unnamed

suspend fun trackSpringAnimation(
  state: TrackHost,
  target: Float,
  owner: TrackScope,
  stream: Source,
  sink: Any,
  callback: Listener,
  predict: Spring,
  gate: VelocityRef,
) {
  val delta = stream.sample(sink)
  if (delta.isNaN()) return

  val position = VelocityRef()
  var velocity = state.tracker.value()
  // A NaN tracker value counts as 0, so the travel below is just the sample.
  if (velocity.isNaN()) velocity = 0.0f
  position.velocity = velocity
  if (velocity == delta) return

  // For example, a sample of 10, a tracker value of 4 and a target of 3 give a travel of 6. That
  // has the same sign as the target, so the spring check runs.
  val travel = delta - velocity
  // Moving away from the target, or without any velocity: plain animation
  if (travel * target < 0.0f || target == 0.0f) {
    Animate
      .animate(
        state = state,
        target = target,
        owner = owner,
        stream = stream,
        sink = sink,
        callback = callback,
      )
    gate.velocity = 0.0f
    return
  }

  val projected = GroupsIconCache.springPosition(predict, velocity, target)
  // Decay is only used when it would carry past the target
  val overshoot = if (target > 0.0f) projected >= delta else projected <= delta
  if (!overshoot) {
    Animate
      .animate(
        state = state,
        target = target,
        owner = owner,
        stream = stream,
        sink = sink,
        callback = callback,
      )
    gate.velocity = 0.0f
    return
  }

  // The motion is built from the tracker reading held in position, not from the sample.
  val motion = MotionStates.motionState(position.velocity, target, 28)
  val tracker = Update(delta, position, owner, gate)
  Decays.runDecay(motion, predict, false, tracker)
}
