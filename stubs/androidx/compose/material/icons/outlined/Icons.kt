// Stand-in: Material icons (Outlined) for the plain UI runtime: named ImageVectors shown as a small solid shape.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each access builds a fresh vector holding only a name, where Compose draws cached paths.
 */
val Icons.Outlined.ThumbUp: ImageVector get() = ImageVector("Outlined.ThumbUp")
val Icons.Outlined.ThumbDown: ImageVector get() = ImageVector("Outlined.ThumbDown")
val Icons.Outlined.Info: ImageVector get() = ImageVector("Outlined.Info")
val Icons.Outlined.Delete: ImageVector get() = ImageVector("Outlined.Delete")
val Icons.Outlined.Edit: ImageVector get() = ImageVector("Outlined.Edit")
