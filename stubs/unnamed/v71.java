package unnamed;

/** Stand-in: kotlin.jvm.functions.Function0 under its minified name; p is its invoke. */
public interface v71 extends kotlin.jvm.functions.Function0<Object> {
    Object p();

    @Override
    default Object invoke() {
        return p();
    }
}
