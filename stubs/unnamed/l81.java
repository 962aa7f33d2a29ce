package unnamed;

/**
 * Stand-in: kotlin.jvm.functions.Function3 under its minified name; b is its invoke. The files implement
 * it under either name, so each hands on to the other.
 */
public interface l81 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Unlike Function3, whose invoke is abstract, an implementer must override b or invoke.
     */
    default Object b(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return b(p1, p2, p3);
    }
}
