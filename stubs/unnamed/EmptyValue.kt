// Stand-in: Compose's Composer.Empty marker under the names the decompiled files give its type and its holders
// (v04, SlotMarker, SentinelValue, EmptyValue; tc0.a, EmptyState.EMPTY, ComposerConstants.EMPTY, ComposerDefaults.empty).
// There is one marker object: ComposerImpl.Empty.
package unnamed

open class v04(@JvmField val kind: Byte) {
    /** The same minified class is okio's ByteString where the walk socket sends: q is encodeUtf8. */
    companion object {
        @JvmStatic fun q(text: String): okio.ByteString = okio.ByteString.run { text.encodeUtf8() }
    }
}
open class SlotMarker internal constructor() : v04(0)
open class SentinelValue internal constructor() : SlotMarker()
class EmptyValue internal constructor() : SentinelValue() {
    override fun toString() = "Empty"
}

object tc0 { @JvmField val a: EmptyValue = ComposerImpl.Empty }
object EmptyState { @JvmField val EMPTY: EmptyValue = ComposerImpl.Empty }
object ComposerConstants {
    @JvmField val EMPTY: EmptyValue = ComposerImpl.Empty
    @JvmField val empty: EmptyValue = ComposerImpl.Empty
}
object ComposerDefaults { @JvmField val empty: EmptyValue = ComposerImpl.Empty }
