package unnamed;

/** Stand-in: kotlin.jvm.functions.Function2 under its minified name; c is its invoke. */
public interface k81 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object c(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return c(p1, p2);
    }
}
