package unnamed;

/**
 * Stand-in: kotlin.jvm.functions.Function1 under its minified name; f is its invoke. The files implement
 * it under either name, so each hands on to the other.
 */
public interface g81 extends kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Unlike Function1, whose invoke is abstract, an implementer must override f or invoke.
     */
    default Object f(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return f(p1);
    }
}
