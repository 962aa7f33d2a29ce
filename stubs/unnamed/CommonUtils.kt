// Stand-in: the merged helper class CommonUtils: its Compose members (materializeModifier, a drawer item, the
// journal icon), its kotlin and kotlinx.coroutines members (asStateFlow, awaitClose, toDuration,
// throwUninitializedPropertyAccessException) and its OkHttp member (chooseCharset); each hands on to the library.
package unnamed

import androidx.compose.ui.Modifier as UiMod
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow

object CommonUtils {
    // Compose members: materializeModifier, a drawer item (icon, tint, label, onClick) and the journal icon.
    @JvmStatic fun materialize(composer: Any?, modifier: UiMod): ModifierAll = ModifierMaterializer.materialize(composer, modifier)
    @JvmStatic fun drawerItem(icon: Any?, tint: Long, label: String, onClick: Any?, composer: ComposerImpl, changed: Int) {
        ComposeCalls.button(onClick, ModifierList.of(FillPart(true, false), PaddingPart(16f, 12f, 16f, 12f)), true, null,
            composer, 0, false)
        val row = composer.currentNode.children.last()
        row.measurePolicy = LinearPolicy(false, null, androidx.compose.ui.Alignment.CenterVertically)
        row.children.add(IconNode(tint, 24f, null))
        row.children.add(SpacerNode().also { it.modifier = ModifierList.of(ModifierEmpty, SizePart(12f, Float.NaN)) })
        row.children.add(TextViewNode(label))
    }
    @JvmStatic fun journalIcon(): ImageVector = ImageVector("Filled.Book")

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
