package unnamed;

/**
 * Stand-in: kotlin.jvm.functions.Function0 under its minified name; p is its invoke. The files implement
 * it under either name, so each hands on to the other.
 */
public interface v71 extends kotlin.jvm.functions.Function0<Object> {
    /**
     * Unlike Function0, whose invoke is abstract, an implementer must override p or invoke.
     */
    default Object p() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return p();
    }
}
