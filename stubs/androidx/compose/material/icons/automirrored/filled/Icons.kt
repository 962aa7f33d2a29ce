// Stand-in: Material icons (AutoMirrored.Filled) for the plain UI runtime: named ImageVectors shown as a small solid shape.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each access builds a new ImageVector holding only a name, whereas Compose builds path data once
 * and caches it.
 */
val Icons.AutoMirrored.Filled.ArrowBack: ImageVector get() = ImageVector("AutoMirrored.Filled.ArrowBack")
val Icons.AutoMirrored.Filled.Send: ImageVector get() = ImageVector("AutoMirrored.Filled.Send")
val Icons.AutoMirrored.Filled.Logout: ImageVector get() = ImageVector("AutoMirrored.Filled.Logout")
val Icons.AutoMirrored.Filled.ArrowForward: ImageVector get() = ImageVector("AutoMirrored.Filled.ArrowForward")
