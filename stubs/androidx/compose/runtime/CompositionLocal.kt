// Stand-in for Compose's composition locals (Compose is not served in a form this host can load).
package androidx.compose.runtime

abstract class CompositionLocal<T>(internal val defaultFactory: () -> T)

abstract class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory)
