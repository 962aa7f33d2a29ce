package unnamed;

/**
 * Stand-in: kotlin.jvm.functions.Function1 under the name UnaryLambda; apply is its invoke. The files
 * implement it under either name, so each hands on to the other.
 */
public interface UnaryLambda extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object apply(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
