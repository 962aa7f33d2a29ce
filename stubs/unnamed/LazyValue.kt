// Stand-in: kotlin.Lazy under the name LazyValue, and kotlin's lazy(mode, initializer) as
// LazyUtilsKt.lazy; the value is kotlin's own lazy behind the LazyValue name.
package unnamed

interface LazyValue : Lazy<Any?>

object LazyUtilsKt {
    /** lazy(mode, initializer). */
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): LazyValue = KotlinLazyValue(kotlin.lazy(mode, initializer))

    private class KotlinLazyValue(lazy: Lazy<Any?>) : LazyValue, Lazy<Any?> by lazy
}
