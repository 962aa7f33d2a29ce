// Stand-in: the coroutine members of the merged minified class ix (launch, withContext and a
// Duration's delay in milliseconds); each hands on to kotlinx.coroutines. Its other members
// (icons, an error-text composable) belong to the UI stand-in.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object ix {
    /** An error text: [text] in the theme's error colour. */
    @JvmStatic fun h(text: String, composer: ComposerImpl, changed: Int) =
        TextEmitter.text(text, null, androidx.compose.material3.MaterialTheme.colorScheme.error.packed, null, null, Int.MAX_VALUE, null, composer)

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic fun C(): ImageVector = ImageVector("AutoMirrored.Filled.ArrowBack")

    /** launch$default(scope, context, start, block, mask). */
    @JvmStatic
    fun N(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block as Function2<*, *, *>, mask)

    /** withContext(context, block). */
    @JvmStatic
    fun a0(context: CoroutineContext?, block: Any?, continuation: Continuation<*>): Any? =
        suspendCall(continuation) { Coroutines.withContext(context!!, block) }

    /** A Duration as delay milliseconds, rounded up, as kotlinx.coroutines' toDelayMillis. */
    @JvmStatic
    fun Y(duration: Duration): Long =
        if (duration.isPositive()) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0L

    /** Icons.Filled.ExpandMore (the chat's expand control; ld.w is ExpandLess). */
    @JvmStatic
    fun H(): ImageVector = ImageVector("Filled.ExpandMore")
}
