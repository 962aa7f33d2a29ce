/*
 * A two-argument Kotlin function type returning Object, implemented by AnimationCombiner.
 */
package unnamed;

public interface Combiner extends kotlin.Function<Object> {
   Object combine(Object arg1, Object arg2);
}
