package unnamed;

/**
 * Stand-in: kotlin.jvm.functions.Function2 under its minified name; c is its invoke. The files implement
 * it under either name, so each hands on to the other.
 */
public interface k81 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Unlike Function2, whose invoke is abstract, an implementer must override c or invoke.
     */
    default Object c(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return c(p1, p2);
    }
}
