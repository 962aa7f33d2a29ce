// The app's theme for the plain UI runtime (pure UI glue, written here with the Compose stand-in): one theme value
// holding colours, text styles and shapes, under the names the decompiled files give it (AppTheme, ThemeValues, m52,
// Theme) and reached through one composition local (ThemeLocals.*, ThemeLocal.current, p52.a, LocalAppTheme).
// Colours are Compose's packed Long for the decompiled files; `a` holds the colour roles by Material's ColorScheme
// letters (a primary .. w error, A outline, B outlineVariant) beside the app's descriptive names.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The theme's colours, packed (Colors.pack(argb)). */
class ThemeColors(
    @JvmField val a: Long = Colors.pack(0xFF6750A4.toInt()),  // primary
    @JvmField val b: Long = Colors.pack(0xFFFFFFFF.toInt()),  // onPrimary
    @JvmField val c: Long = Colors.pack(0xFFEADDFF.toInt()),  // primaryContainer
    @JvmField val d: Long = Colors.pack(0xFF21005D.toInt()),  // onPrimaryContainer
    @JvmField val e: Long = Colors.pack(0xFFD0BCFF.toInt()),  // inversePrimary
    @JvmField val f: Long = Colors.pack(0xFF625B71.toInt()),  // secondary
    @JvmField val g: Long = Colors.pack(0xFFFFFFFF.toInt()),  // onSecondary
    @JvmField val h: Long = Colors.pack(0xFFE8DEF8.toInt()),  // secondaryContainer
    @JvmField val i: Long = Colors.pack(0xFF1D192B.toInt()),  // onSecondaryContainer
    @JvmField val j: Long = Colors.pack(0xFF7D5260.toInt()),  // tertiary
    @JvmField val k: Long = Colors.pack(0xFFFFFFFF.toInt()),  // onTertiary
    @JvmField val l: Long = Colors.pack(0xFFFFD8E4.toInt()),  // tertiaryContainer
    @JvmField val m: Long = Colors.pack(0xFF31111D.toInt()),  // onTertiaryContainer
    @JvmField val n: Long = Colors.pack(0xFFFFFBFE.toInt()),  // background
    @JvmField val o: Long = Colors.pack(0xFF1C1B1F.toInt()),  // onBackground
    @JvmField val p: Long = Colors.pack(0xFFFFFBFE.toInt()),  // surface
    @JvmField val q: Long = Colors.pack(0xFF1C1B1F.toInt()),  // onSurface
    @JvmField val r: Long = Colors.pack(0xFFE7E0EC.toInt()),  // surfaceVariant
    @JvmField val s: Long = Colors.pack(0xFF49454F.toInt()),  // onSurfaceVariant
    @JvmField val t: Long = Colors.pack(0xFF6750A4.toInt()),  // surfaceTint
    @JvmField val u: Long = Colors.pack(0xFF313033.toInt()),  // inverseSurface
    @JvmField val v: Long = Colors.pack(0xFFF4EFF4.toInt()),  // inverseOnSurface
    @JvmField val w: Long = Colors.pack(0xFFB3261E.toInt()),  // error
    @JvmField val x: Long = Colors.pack(0xFFFFFFFF.toInt()),  // onError
    @JvmField val y: Long = Colors.pack(0xFFF9DEDC.toInt()),  // errorContainer
    @JvmField val z: Long = Colors.pack(0xFF410E0B.toInt()),  // onErrorContainer
    @JvmField val A: Long = Colors.pack(0xFF79747E.toInt()),  // outline
    @JvmField val B: Long = Colors.pack(0xFFCAC4D0.toInt()),  // outlineVariant
) {
    @JvmField val primary = a
    @JvmField val primaryContainer = c
    @JvmField val accent = j
    @JvmField val highlight = a
    @JvmField val background = n
    @JvmField val onBackground = o
    @JvmField val surface = p
    @JvmField val barContainer = r
    @JvmField val barContent = q
    @JvmField val content = q
    @JvmField val primaryText = q
    @JvmField val textPrimary = q
    @JvmField val textColor = q
    @JvmField val bodyText = q
    @JvmField val secondaryText = s
    @JvmField val textSecondary = s
    @JvmField val subtle = s
    @JvmField val disabled = A
    @JvmField val divider = B
    @JvmField val error = w
    @JvmField val danger = w
}

/** The theme's text styles. */
class ThemeTypography(
    @JvmField val titleLarge: TextStyleSpec = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
    @JvmField val titleMedium: TextStyleSpec = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    @JvmField val titleSmall: TextStyleSpec = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    @JvmField val bodyMedium: TextStyleSpec = TextStyle(fontSize = 14.sp),
    @JvmField val bodySmall: TextStyleSpec = TextStyle(fontSize = 12.sp),
    @JvmField val labelMedium: TextStyleSpec = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    @JvmField val bodyLarge: TextStyleSpec = TextStyle(fontSize = 16.sp),
    @JvmField val labelLarge: TextStyleSpec = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    @JvmField val labelSmall: TextStyleSpec = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium),
    @JvmField val headlineSmall: TextStyleSpec = TextStyle(fontSize = 24.sp),
) {
    // Material Typography's order under the minified letters (d headlineLarge .. o labelSmall).
    @JvmField val d = TextStyle(fontSize = 32.sp)
    /**
     * Each style here sets only size and weight, with no line height or letter spacing, unlike
     * Material 3's default Typography; titleLarge is also SemiBold, where Material's is of normal
     * weight.
     */
    @JvmField val e = TextStyle(fontSize = 28.sp)
    @JvmField val f = headlineSmall
    @JvmField val g = titleLarge
    @JvmField val h = titleMedium
    @JvmField val i = titleSmall
    @JvmField val j = bodyLarge
    @JvmField val k = bodyMedium
    @JvmField val l = bodySmall
    @JvmField val m = labelLarge
    @JvmField val n = labelMedium
    @JvmField val o = labelSmall
    @JvmField val title = titleLarge
    @JvmField val titleStyle = titleLarge
    @JvmField val body = bodyMedium
    @JvmField val bodyStyle = bodyMedium
    @JvmField val label = labelMedium
    @JvmField val labelStyle = labelMedium
    @JvmField val headline = headlineSmall
    @JvmField val footnote = bodySmall
    @JvmField val caption = bodySmall
    @JvmField val smallStyle = bodySmall
}

/** The theme's shapes (shown as plain rectangles); letters in Material Shapes' order (a extraSmall .. e extraLarge). */
class ThemeShapes(@JvmField val small: RoundedCornerShape = RoundedCornerShape(8f),
                  @JvmField val medium: RoundedCornerShape = RoundedCornerShape(12f),
                  @JvmField val large: RoundedCornerShape = RoundedCornerShape(16f)) {
    /**
     * Compose's RoundedCornerShape reads these Float sizes as pixels, while Material's default
     * Shapes use the same numbers (4, 8, 12, 16, 28) in dp.
     */
    @JvmField val a = RoundedCornerShape(4f)
    @JvmField val b = small
    @JvmField val c = medium
    @JvmField val d = large
    @JvmField val e = RoundedCornerShape(28f)
}

/** The theme value. `a` is the colours under the minified name. */
open class AppTheme(@JvmField val colors: ThemeColors = ThemeColors(),
                    @JvmField val typography: ThemeTypography = ThemeTypography(),
                    @JvmField val shapes: ThemeShapes = ThemeShapes()) {
    @JvmField val a: ThemeColors = colors
    @JvmField val b: ThemeTypography = typography
    @JvmField val c: ThemeShapes = shapes
    @JvmField val type: ThemeTypography = typography
}
open class ThemeValues(colors: ThemeColors = ThemeColors(), typography: ThemeTypography = ThemeTypography(),
                       shapes: ThemeShapes = ThemeShapes()) : AppTheme(colors, typography, shapes)
open class m52(colors: ThemeColors = ThemeColors(), typography: ThemeTypography = ThemeTypography(),
               shapes: ThemeShapes = ThemeShapes()) : ThemeValues(colors, typography, shapes)

/**
 * The theme under the name Theme; its companion reads the current theme (Theme.colors(composer) for the decompiled
 * files, Theme.colors / Theme.typography as Compose colours and styles for plain code).
 */
class Theme(colors: ThemeColors = ThemeColors(), typography: ThemeTypography = ThemeTypography(),
            shapes: ThemeShapes = ThemeShapes()) : m52(colors, typography, shapes) {
    companion object {
        @JvmField val DEFAULT = Theme()
        @JvmStatic fun colors(composer: ComposerImpl): ThemeColors = (composer.consume(ThemeLocals.theme) as AppTheme).colors
        @JvmStatic fun typography(composer: ComposerImpl): ThemeTypography = (composer.consume(ThemeLocals.theme) as AppTheme).typography
        @JvmStatic fun shapes(composer: ComposerImpl): ThemeShapes = (composer.consume(ThemeLocals.theme) as AppTheme).shapes
        val colors: ThemeColorValues get() = ThemeColorValues((ThemeLocals.theme.current as AppTheme).colors)
        val typography: ThemeTypography get() = (ThemeLocals.theme.current as AppTheme).typography
    }
}

/** The theme's colours as Compose colours, for plain code. */
class ThemeColorValues(private val c: ThemeColors) {
    private fun col(v: Long) = Color(v.toULong())
    val primary get() = col(c.primary)
    val primaryContainer get() = col(c.primaryContainer)
    val accent get() = col(c.accent)
    val highlight get() = col(c.highlight)
    val background get() = col(c.background)
    val onBackground get() = col(c.onBackground)
    val surface get() = col(c.surface)
    val content get() = col(c.content)
    val primaryText get() = col(c.primaryText)
    val secondaryText get() = col(c.secondaryText)
    val subtle get() = col(c.subtle)
    val disabled get() = col(c.disabled)
    val divider get() = col(c.divider)
    val error get() = col(c.error)
    val danger get() = col(c.danger)
    val textSecondary get() = col(c.textSecondary)
    val textPrimary get() = col(c.textPrimary)
}

/** The theme's composition local under all its names (default: Theme.DEFAULT). */
/** The theme's composition local; ThemeLocal is its type name in the decompiled files. */
interface ThemeLocal {
    companion object { @JvmField val current: ThemeCompositionLocal = ThemeLocals.theme }
}
class ThemeCompositionLocal : ProvidableCompositionLocal<Any?>({ Theme.DEFAULT }), ThemeLocal

object ThemeLocals {
    @JvmField val theme: ThemeCompositionLocal = ThemeCompositionLocal()
    @JvmField val THEME = theme
    @JvmField val LOCAL_THEME = theme
    @JvmField val localTheme = theme
    @JvmField val current = theme
}
object p52 { @JvmField val a = ThemeLocals.theme }

/** LocalAppTheme for plain code: `LocalAppTheme.current.colors.accent` is a Compose colour. */
object LocalAppTheme {
    class Values(theme: AppTheme) {
        val colors = ThemeColorValues(theme.colors)
        val typography = theme.typography
    }
    val current: Values get() = Values(ThemeLocals.theme.current as AppTheme)
}
