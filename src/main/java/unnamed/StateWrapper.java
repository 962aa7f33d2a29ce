/*
 * A builder around a StateMessage default instance. getState returns that instance, and clone
 * delegates to copy.
 */
package unnamed;

public final class StateWrapper extends GeneratedBuilder implements StateMessageSource {
   @Override
   public final StateMessage getState() {
      return defaultInstance;
   }

   @Override
   public final Object clone() {
      return copy();
   }

   public StateWrapper(StateMessage defaultInstance) {
      super(defaultInstance);
   }
}
