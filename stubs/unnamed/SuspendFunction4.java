package unnamed;

/** Stand-in: kotlin.jvm.functions.Function4 under the name SuspendFunction4 (the files implement invoke itself). */
public interface SuspendFunction4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
