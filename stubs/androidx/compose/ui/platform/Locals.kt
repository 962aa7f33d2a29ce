// Stand-in: Compose's platform composition locals for the plain UI runtime: the host view's context,
// configuration and view, provided by the CompositionRoot.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { throw IllegalStateException("LocalContext not provided") }
val LocalConfiguration = staticCompositionLocalOf<Configuration> { throw IllegalStateException("LocalConfiguration not provided") }
val LocalView = staticCompositionLocalOf<View> { throw IllegalStateException("LocalView not provided") }

/** The layout direction; a provided Rtl makes the views below lay out right to left. */
val LocalLayoutDirection = staticCompositionLocalOf { androidx.compose.ui.unit.LayoutDirection.Ltr }

/**
 * When not provided, this gives density 1 here, whereas Compose's LocalDensity throws.
 */
val LocalDensity = staticCompositionLocalOf<androidx.compose.ui.unit.Density> { androidx.compose.ui.unit.Density(1f) }
