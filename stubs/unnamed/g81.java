package unnamed;

/** Stand-in: kotlin.jvm.functions.Function1 under its minified name; f is its invoke. */
public interface g81 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object f(Object p1);

    @Override
    default Object invoke(Object p1) {
        return f(p1);
    }
}
