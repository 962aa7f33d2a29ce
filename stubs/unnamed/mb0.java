package unnamed;

/**
 * Stand-in: the R8 base class of Kotlin's two-argument lambdas under its minified name, here the type the
 * files give ComposeUiNode's setters (ma.M, ma.N, ma.O, ma.P); NodeSetter implements it.
 */
public interface mb0 extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
}
