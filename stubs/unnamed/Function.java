package unnamed;

/** Stand-in: kotlin.jvm.functions.Function1 under the name Function (the files implement invoke itself). */
public interface Function extends kotlin.jvm.functions.Function1<Object, Object> {
}
