// Stand-in: the kotlin, kotlinx.coroutines and OkHttp members of the merged helper class CommonUtils
// (asStateFlow, awaitClose, toDuration, throwUninitializedPropertyAccessException) and its OkHttp member
// (chooseCharset); each hands on to the library. Its other members belong to other stand-ins.
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow

object CommonUtils {
    /** MutableStateFlow.asStateFlow(). */
    @JvmStatic
    fun asReadOnly(state: MutableStateFlow<*>): StateStore = StateStores.readOnly(state)

    /** ProducerScope.awaitClose(block). */
    @JvmStatic
    suspend fun awaitClose(scope: ProducerScope<*>, block: Any?) = ChannelSupport.awaitClose(scope, block)

    /** Long.toDuration(unit). */
    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    /** Intrinsics.throwUninitializedPropertyAccessException(name). */
    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    /** OkHttp's chooseCharset: the charset to encode with and the content type to send. */
    @JvmStatic
    fun chooseCharset(contentType: ContentType?): Pair<Any, Any?> {
        val chosen = BodyCharsets.resolve(contentType)
        return Pair(chosen.charset, chosen.contentType)
    }
}
