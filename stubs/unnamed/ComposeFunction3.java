package unnamed;

/** Stand-in: kotlin.jvm.functions.Function3 under the name ComposeFunction3 (the files implement invoke itself). */
public interface ComposeFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
