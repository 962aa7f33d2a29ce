/*
 * Supplies the app-side calls of CompositeLambda's modes. Mode 2 draws each string as a chip
 * through TextEmitter, passing the packed colour unchanged and leaving changed unread. Mode 6
 * hands its ContentItem to ContentItemViews.render.
 */
package unnamed

/**
 * The app pieces CompositeLambda's modes 2 and 6 call: mode 2's chip per string, mode 6's content item and its
 * view.
 */
object PermissionChecker {
    /** A string's chip (mode 2): its text in the given colour (packed). */
    @JvmStatic fun show(label: String, color: Long, composer: ComposerImpl, changed: Int) =
        TextEmitter.text(label, null, color, null, null, 0, null, composer)
}

/** Mode 6's item; the caller reads none of its members. */
class ContentItem

object ContentItemViews {
    /** ContentItemViews.render(item, five nulls, false, null, composer, changed): the caller passes only the item. */
    @JvmStatic fun render(item: ContentItem, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, flag: Boolean, a7: Any?,
                          composer: ComposerImpl, changed: Int) {}
}
