/*
 * A Kotlin function type that also reports an integer count.
 */
package unnamed;

public interface CountedFunction extends kotlin.Function<Object> {
    int getCount();
}
