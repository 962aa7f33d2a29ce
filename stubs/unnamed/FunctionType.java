package unnamed;

/** Stand-in: kotlin.Function, the marker of every function type, under the name FunctionType. */
public interface FunctionType extends kotlin.Function<Object> {
}
