/*
 * Holds the suspended state of FlingScrollBehavior.animateFling. Its fields keep locals across
 * suspension points, and invokeSuspend resumes by calling animateFling again with this object.
 */
package unnamed;

public final class ContinuationState extends CoroutineContinuation {
   public float velocity;
   public float remaining;
   public ScrollTarget scrollTarget;
   public Object result;
   public int label;
   public final FlingScrollBehavior behavior;

   public ContinuationState(FlingScrollBehavior behavior, CoroutineContinuation completion) {
      super(completion);
      this.behavior = behavior;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit of label tells animateFling this is a resumption, so it continues
      // from the stored label rather than starting over.
      this.label = this.label | Integer.MIN_VALUE;
      return this.behavior.animateFling(null, 0.0F, 0.0F, this);
   }
}
