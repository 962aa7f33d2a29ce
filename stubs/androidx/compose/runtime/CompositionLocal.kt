// Stand-in: Compose's composition locals for the plain UI runtime. A value is looked up in the composer's
// current local map (CompositionLocalProvider adds to it), else the local's default factory gives it.
package androidx.compose.runtime

import unnamed.ComposerImpl

abstract class CompositionLocal<T>(internal val defaultFactory: () -> T) : unnamed.ku0 {
    fun defaultValue(): T = defaultFactory()

    /** The value in the current composition. */
    @Suppress("UNCHECKED_CAST")
    val current: T get() = ComposerImpl.requireCurrent().consume(this) as T
}

abstract class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /**
     * providesDefault acts exactly like provides here, unlike Compose, where it supplies the value
     * only if none is provided already.
     */
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /** provides under its minified name. */
    fun a(value: T): ProvidedValue<T> = provides(value)
}

class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)
class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(policy: Any? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    DynamicProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val c = ComposerImpl.requireCurrent()
    c.startProviders(values)
    content()
    c.endProviders()
}
