/*
 * Stores thirteen animation arguments at construction and replays them on each combine call.
 * combine reads every field into a local and passes them, in constructor order, to
 * AnimationComposables.content. It adds the first argument cast to Composer and a flags value from
 * ChangedFlags.update(7). No state changes between calls, so the same arguments are forwarded
 * every time.
 */
package unnamed;

import kotlin.Unit;

public final class AnimationCombiner implements Combiner {
   public final AnimationState fromState;
   public final AnimationCallback iteration;
   public final SizeCallback onNeedsSizeChild;
   public final StateUpdateListener onStateUpdated;
   public final AnimationCallback onDispose;
   public final Coroutine coroutineScope;
   public final Modifier state;
   public final AnimationEffect effect;
   public final float direction;
   public final boolean backward;
   public final long current;
   public final long startTime;
   /**
    * Passed to AnimationComposables.content in the delay position, so this value acts as the delay
    * there.
    */
   public final long autoplay;

   public AnimationCombiner(
      Coroutine coroutineScope,
      Modifier state,
      AnimationEffect effect,
      float direction,
      boolean backward,
      AnimationState fromState,
      long current,
      long startTime,
      long autoplay,
      AnimationCallback iteration,
      SizeCallback onNeedsSizeChild,
      StateUpdateListener onStateUpdated,
      AnimationCallback onDispose,
      int defaults
   ) {
      this.coroutineScope = coroutineScope;
      this.state = state;
      this.effect = effect;
      this.direction = direction;
      this.backward = backward;
      this.fromState = fromState;
      this.current = current;
      this.startTime = startTime;
      this.autoplay = autoplay;
      this.iteration = iteration;
      this.onNeedsSizeChild = onNeedsSizeChild;
      this.onStateUpdated = onStateUpdated;
      this.onDispose = onDispose;
   }

   @Override
   public final Object combine(Object obj, Object changed) {
      Coroutine coroutineScope = this.coroutineScope;
      Modifier state = this.state;
      AnimationEffect effect = this.effect;
      float direction = this.direction;
      boolean backward = this.backward;
      AnimationState fromState = this.fromState;
      long current = this.current;
      long startTime = this.startTime;
      // The autoplay field is renamed delay here to match the parameter slot of content it fills.
      long delay = this.autoplay;
      AnimationCallback iteration = this.iteration;
      SizeCallback onNeedsSizeChild = this.onNeedsSizeChild;
      StateUpdateListener onStateUpdated = this.onStateUpdated;
      AnimationCallback onDispose = this.onDispose;
      // The flags are recomputed on every call rather than kept in a field, so each content call
      // gets a fresh value from ChangedFlags.update.
      int flags = ChangedFlags.update(7);
      AnimationComposables.content(
         coroutineScope,
         state,
         effect,
         direction,
         backward,
         fromState,
         current,
         startTime,
         delay,
         iteration,
         onNeedsSizeChild,
         onStateUpdated,
         onDispose,
         (Composer)obj,
         flags
      );
      // Returns Unit so the call behaves as a Kotlin function with no meaningful result.
      return Unit.INSTANCE;
   }
}
