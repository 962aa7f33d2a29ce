// Stand-in: kotlin.Lazy under the name LazyValue (LazyUtilsKt.lazy makes one); the value is kotlin's own
// lazy behind the LazyValue name.
package unnamed

interface LazyValue : Lazy<Any?>

internal class KotlinLazyValue(lazy: Lazy<Any?>) : LazyValue, Lazy<Any?> by lazy
