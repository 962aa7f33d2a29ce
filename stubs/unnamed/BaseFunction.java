package unnamed;

/** Stand-in: kotlin.Function, the marker of every function type, under the name BaseFunction. */
public interface BaseFunction extends kotlin.Function<Object> {
}
