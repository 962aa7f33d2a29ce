// Stand-in: the merged minified class q01, its icon getter only (v: Icons.Filled.Add, the "new conversation"
// row's icon). Its other members (converters, draw modifiers, collect) belong to other stand-ins: merge by union.
package unnamed

import androidx.compose.ui.Modifier as UiMod

object q01 {
    @JvmStatic fun v(): ImageVector = ImageVector("Filled.Add")
    /** Offset.VectorConverter (animations jump to their end, so nothing is converted). */
    @JvmField val k: Any = Any()
    /** Modifier.drawWithContent(block) (ignored). */
    @JvmStatic fun t(modifier: UiMod, block: g81): ModifierAll = Mods.add(modifier, IgnoredPart(block))
}
