// Stand-in: kotlin's SynchronizedLazyImpl (lazy { }) under the name LazyHolder; hands on to kotlin.lazy.
package unnamed

class LazyHolder(initializer: Function0<Any?>) : LazyValue, Lazy<Any?> by lazy(initializer)
