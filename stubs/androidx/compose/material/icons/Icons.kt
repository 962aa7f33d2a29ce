// Stand-in: Material icons for the plain UI runtime: every icon is a named ImageVector (shown as a small solid
// shape). Icons.Filled.X etc. are extension properties in their packages, as in Compose.
package androidx.compose.material.icons

object Icons {
    object Filled
    object Outlined
    object Rounded
    /**
     * Compose makes Default the same object as Filled, whereas here it is a separate object.
     */
    object Default
    object AutoMirrored {
        object Filled
        object Outlined
    }
}
