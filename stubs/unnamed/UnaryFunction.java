package unnamed;

/** Stand-in: kotlin.jvm.functions.Function1 under the name UnaryFunction (the files implement invoke itself). */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
