package unnamed;

/** Stand-in: kotlin.jvm.functions.Function3 under its minified name; b is its invoke. */
public interface l81 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object b(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return b(p1, p2, p3);
    }
}
