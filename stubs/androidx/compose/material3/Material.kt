// Stand-in: Compose Material 3 for the plain UI runtime: text as TextView, buttons as clickable layouts, text
// fields as EditText, icons as a small solid shape, surfaces and cards as layouts with a plain background,
// progress as a ProgressBar. The theme gives plain colours and text styles.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import unnamed.BackgroundPart
import unnamed.ButtonNode
import unnamed.ComposerImpl
import unnamed.IconNode
import unnamed.LinearPolicy
import unnamed.ArrangementValue
import unnamed.ProgressNode
import unnamed.SpacerNode
import unnamed.EditTextNode
import unnamed.TextViewNode

// ---- theme ---------------------------------------------------------------------------------------

class ColorScheme(
    val primary: Color = Color(0xFF6750A4), val onPrimary: Color = Color.White,
    val primaryContainer: Color = Color(0xFFEADDFF), val onPrimaryContainer: Color = Color(0xFF21005D),
    val secondary: Color = Color(0xFF625B71), val onSecondary: Color = Color.White,
    val secondaryContainer: Color = Color(0xFFE8DEF8), val onSecondaryContainer: Color = Color(0xFF1D192B),
    val tertiary: Color = Color(0xFF7D5260), val onTertiary: Color = Color.White,
    val tertiaryContainer: Color = Color(0xFFFFD8E4), val onTertiaryContainer: Color = Color(0xFF31111D),
    val background: Color = Color(0xFFFFFBFE), val onBackground: Color = Color(0xFF1C1B1F),
    val surface: Color = Color(0xFFFFFBFE), val onSurface: Color = Color(0xFF1C1B1F),
    val surfaceVariant: Color = Color(0xFFE7E0EC), val onSurfaceVariant: Color = Color(0xFF49454F),
    val surfaceContainer: Color = Color(0xFFF3EDF7), val surfaceContainerHigh: Color = Color(0xFFECE6F0),
    val surfaceContainerLow: Color = Color(0xFFF7F2FA), val surfaceContainerHighest: Color = Color(0xFFE6E0E9),
    val error: Color = Color(0xFFB3261E), val onError: Color = Color.White,
    val errorContainer: Color = Color(0xFFF9DEDC), val onErrorContainer: Color = Color(0xFF410E0B),
    val outline: Color = Color(0xFF79747E), val outlineVariant: Color = Color(0xFFCAC4D0),
    val inverseSurface: Color = Color(0xFF313033), val inverseOnSurface: Color = Color(0xFFF4EFF4),
)

class Typography(
    val displayLarge: TextStyle = TextStyle(fontSize = 57.sp), val displayMedium: TextStyle = TextStyle(fontSize = 45.sp),
    val displaySmall: TextStyle = TextStyle(fontSize = 36.sp), val headlineLarge: TextStyle = TextStyle(fontSize = 32.sp),
    val headlineMedium: TextStyle = TextStyle(fontSize = 28.sp), val headlineSmall: TextStyle = TextStyle(fontSize = 24.sp),
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp), val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val titleSmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium), val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp), val bodySmall: TextStyle = TextStyle(fontSize = 12.sp),
    val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val labelMedium: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium),
)

class Shapes(val small: Shape? = null, val medium: Shape? = null, val large: Shape? = null,
             val extraSmall: Shape? = null, val extraLarge: Shape? = null)

val LocalColorScheme = staticCompositionLocalOf { ColorScheme() }
val LocalTypography = staticCompositionLocalOf { Typography() }
val LocalShapes = staticCompositionLocalOf { Shapes() }
val LocalContentColor = staticCompositionLocalOf { Color.Black }
val LocalTextStyle = staticCompositionLocalOf { TextStyle.Default }

object MaterialTheme {
    val colorScheme: ColorScheme get() = LocalColorScheme.current
    val typography: Typography get() = LocalTypography.current
    val shapes: Shapes get() = LocalShapes.current
}

/**
 * Provides no text style, whereas Compose's MaterialTheme also sets the content's text style to
 * typography.bodyLarge.
 */
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, shapes: Shapes = MaterialTheme.shapes,
                  typography: Typography = MaterialTheme.typography, content: () -> Unit) =
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography,
        LocalShapes provides shapes, content = content)

fun lightColorScheme(primary: Color = Color(0xFF6750A4), onPrimary: Color = Color.White,
                     secondary: Color = Color(0xFF625B71), background: Color = Color(0xFFFFFBFE),
                     surface: Color = Color(0xFFFFFBFE), error: Color = Color(0xFFB3261E)): ColorScheme =
    ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, background = background,
        surface = surface, error = error)
/**
 * Roles not listed keep ColorScheme's light defaults, such as dark onBackground text, whereas
 * Compose's darkColorScheme gives dark values for every role.
 */
fun darkColorScheme(primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color(0xFF381E72),
                    secondary: Color = Color(0xFFCCC2DC), background: Color = Color(0xFF1C1B1F),
                    surface: Color = Color(0xFF1C1B1F), error: Color = Color(0xFFF2B8B5)): ColorScheme =
    ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, background = background,
        surface = surface, error = error)

// ---- text ----------------------------------------------------------------------------------------

fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified,
         fontSize: TextUnit = TextUnit.Unspecified, fontStyle: Any? = null, fontWeight: FontWeight? = null,
         fontFamily: Any? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: Any? = null,
         textAlign: Any? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: Any? = null,
         softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
         onTextLayout: ((Any?) -> Unit)? = null, style: TextStyle = LocalTextStyle.current) {
    val c = ComposerImpl.requireCurrent()
    val colorPacked = when {
        color.isSpecifiedValue() -> color.packed
        style.color.isSpecifiedValue() -> style.color.packed
        else -> (c.consume(LocalContentColor) as Color).packed
    }
    val size = if (fontSize.isSpecified) fontSize.value else style.fontSize.value
    val weight = fontWeight ?: style.fontWeight
    // Weight becomes bold at 600 or more and regular otherwise. fontStyle, fontFamily,
    // letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, minLines and
    // onTextLayout are dropped, unlike Compose.
    val node = TextViewNode(text, colorPacked, size, (weight?.weight ?: 400) >= 600, maxLines)
    node.modifier = modifier
    c.emit(node)
}

/**
 * Only the plain characters are kept, whereas Compose draws the string's span styles.
 */
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified,
         fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null, maxLines: Int = Int.MAX_VALUE,
         style: TextStyle = LocalTextStyle.current) =
    Text(text.text, modifier, color, fontSize, null, fontWeight, maxLines = maxLines, style = style)

private fun Color.isSpecifiedValue() = !unnamed.Colors.isUnspecified(packed)

fun ProvideTextStyle(value: TextStyle, content: () -> Unit) =
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.merge(value), content = content)

// ---- buttons -------------------------------------------------------------------------------------

class ButtonColors(val containerColor: Color = Color.Unspecified, val contentColor: Color = Color.Unspecified,
                   val disabledContainerColor: Color = Color.Unspecified, val disabledContentColor: Color = Color.Unspecified)

object ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValues(Dp(24f), Dp(8f))
    val TextButtonContentPadding: PaddingValues = PaddingValues(Dp(12f), Dp(8f))
}

/** Emits a clickable button node holding [content] in a row. */
fun emitButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, background: Long, contentColor: Color?,
               content: RowScope.() -> Unit) {
    val node = ButtonNode(onClick, enabled, background)
    node.modifier = modifier
    node.measurePolicy = LinearPolicy(false, ArrangementValue(ArrangementValue.CENTER, 0f), Alignment.CenterVertically)
    val c = ComposerImpl.requireCurrent()
    c.emit(node) {
        if (contentColor != null && contentColor.isSpecifiedValue())
            CompositionLocalProvider(LocalContentColor provides contentColor) { RowScopeInstance.content() }
        else RowScopeInstance.content()
    }
}

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
           colors: ButtonColors? = null, elevation: Any? = null, border: BorderStroke? = null,
           contentPadding: PaddingValues? = null, interactionSource: Any? = null, content: RowScope.() -> Unit) {
    val scheme = MaterialTheme.colorScheme
    val bg = colors?.containerColor?.takeIf { it.isSpecifiedValue() } ?: scheme.primary
    val fg = colors?.contentColor?.takeIf { it.isSpecifiedValue() } ?: scheme.onPrimary
    // shape, elevation, border and the disabled colours are dropped, unlike Compose.
    emitButton(onClick, modifier.padding(contentPadding ?: ButtonDefaults.ContentPadding), enabled, bg.packed, fg, content)
}

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
               colors: ButtonColors? = null, elevation: Any? = null, border: BorderStroke? = null,
               contentPadding: PaddingValues? = null, interactionSource: Any? = null, content: RowScope.() -> Unit) {
    val fg = colors?.contentColor?.takeIf { it.isSpecifiedValue() } ?: MaterialTheme.colorScheme.primary
    emitButton(onClick, modifier.padding(contentPadding ?: ButtonDefaults.TextButtonContentPadding), enabled, 0L, fg, content)
}

/**
 * Same as TextButton here, with none of the outline border that Compose draws.
 */
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
                   colors: ButtonColors? = null, elevation: Any? = null, border: BorderStroke? = null,
                   contentPadding: PaddingValues? = null, interactionSource: Any? = null, content: RowScope.() -> Unit) =
    TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

/**
 * Uses the primary colours, whereas Compose's tonal button uses secondaryContainer.
 */
fun FilledTonalButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
                      colors: ButtonColors? = null, elevation: Any? = null, border: BorderStroke? = null,
                      contentPadding: PaddingValues? = null, interactionSource: Any? = null, content: RowScope.() -> Unit) =
    Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Any? = null,
               interactionSource: Any? = null, content: () -> Unit) =
    emitButton(onClick, modifier, enabled, 0L, null) { content() }

// ---- text fields ---------------------------------------------------------------------------------

fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
              readOnly: Boolean = false, textStyle: TextStyle? = null, label: (() -> Unit)? = null,
              placeholder: (() -> Unit)? = null, leadingIcon: (() -> Unit)? = null, trailingIcon: (() -> Unit)? = null,
              prefix: (() -> Unit)? = null, suffix: (() -> Unit)? = null, supportingText: (() -> Unit)? = null,
              isError: Boolean = false, visualTransformation: Any? = null, keyboardOptions: Any? = null,
              keyboardActions: Any? = null, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
              minLines: Int = 1, interactionSource: Any? = null, shape: Shape? = null, colors: Any? = null) {
    // textStyle, prefix, suffix, isError, keyboard options and actions, maxLines and minLines are
    // dropped. Any transformation other than VisualTransformationNone masks the text as a
    // password, whereas Compose applies the given transformation.
    emitTextField(value, onValueChange, modifier, enabled && !readOnly, label, placeholder, leadingIcon, trailingIcon,
        supportingText, singleLine, visualTransformation != null && visualTransformation !== VisualTransformationNone)
}

/**
 * Same as TextField here, without Compose's outline.
 */
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                      readOnly: Boolean = false, textStyle: TextStyle? = null, label: (() -> Unit)? = null,
                      placeholder: (() -> Unit)? = null, leadingIcon: (() -> Unit)? = null, trailingIcon: (() -> Unit)? = null,
                      prefix: (() -> Unit)? = null, suffix: (() -> Unit)? = null, supportingText: (() -> Unit)? = null,
                      isError: Boolean = false, visualTransformation: Any? = null, keyboardOptions: Any? = null,
                      keyboardActions: Any? = null, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                      minLines: Int = 1, interactionSource: Any? = null, shape: Shape? = null, colors: Any? = null) =
    TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
        trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
        singleLine, maxLines, minLines, interactionSource, shape, colors)

/** The "no transformation" value; any other visual transformation is taken as a password mask. */
object VisualTransformationNone

/** A text field: label above, then a row of leading icon, EditText, trailing icon, then the supporting text. */
fun emitTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean,
                  label: (() -> Unit)?, placeholder: (() -> Unit)?, leadingIcon: (() -> Unit)?, trailingIcon: (() -> Unit)?,
                  supportingText: (() -> Unit)?, singleLine: Boolean, password: Boolean) {
    Column(modifier) {
        label?.invoke()
        androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.invoke()
            val field = EditTextNode(value, onValueChange, enabled, singleLine, password)
            if (EditTextNode.widthGiven(modifier)) field.modifier = Modifier.weight(1f, true)
            ComposerImpl.requireCurrent().emit(field)
            trailingIcon?.invoke()
        }
        // The placeholder goes below the input row and the label above it, whereas Compose draws
        // both inside the field.
        if (value.isEmpty()) placeholder?.invoke()
        supportingText?.invoke()
    }
}

// ---- icons, progress, dividers, surfaces ---------------------------------------------------------

fun Icon(imageVector: Any?, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    val c = ComposerImpl.requireCurrent()
    val t = if (tint.isSpecifiedValue()) tint else c.consume(LocalContentColor) as Color
    // imageVector is dropped and the size is fixed at 24, whereas Compose draws the given vector.
    val node = IconNode(t.packed, 24f, contentDescription)
    node.modifier = modifier
    c.emit(node)
}

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f),
                              trackColor: Color = Color.Unspecified, strokeCap: Any? = null) {
    // color, strokeWidth, trackColor and strokeCap are dropped, unlike Compose.
    val node = ProgressNode()
    node.modifier = modifier
    ComposerImpl.requireCurrent().emit(node)
}
/**
 * progress is never read, whereas Compose draws that fraction.
 */
fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    CircularProgressIndicator(modifier, color)
/**
 * A linear indicator is emitted as the same node as the circular one.
 */
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    CircularProgressIndicator(modifier, color)
fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    CircularProgressIndicator(modifier, color)

fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {
    val node = SpacerNode(color.packed, thickness.value)
    node.modifier = modifier.then(unnamed.FillPart(true, false))
    ComposerImpl.requireCurrent().emit(node)
}
fun Divider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) =
    HorizontalDivider(modifier, thickness, color)
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {
    val node = SpacerNode(color.packed, thickness.value)
    node.modifier = modifier
    ComposerImpl.requireCurrent().emit(node)
}

fun Surface(modifier: Modifier = Modifier, shape: Shape? = null, color: Color = MaterialTheme.colorScheme.surface,
            contentColor: Color = Color.Unspecified, tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f),
            border: BorderStroke? = null, content: () -> Unit) {
    // Falls back to the inherited content colour, whereas Compose defaults contentColor to
    // contentColorFor(color).
    val fg = if (contentColor.isSpecifiedValue()) contentColor else LocalContentColor.current
    Box(modifier.then(BackgroundPart(color.packed))) {
        CompositionLocalProvider(LocalContentColor provides fg) { content() }
    }
}
fun Surface(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
            color: Color = MaterialTheme.colorScheme.surface, contentColor: Color = Color.Unspecified,
            tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), border: BorderStroke? = null,
            content: () -> Unit) =
    emitButton(onClick, modifier, enabled, color.packed, contentColor) { content() }

class CardColors(val containerColor: Color = Color.Unspecified, val contentColor: Color = Color.Unspecified)

fun Card(modifier: Modifier = Modifier, shape: Shape? = null, colors: CardColors? = null, elevation: Any? = null,
         border: BorderStroke? = null, content: ColumnScope.() -> Unit) {
    val bg = colors?.containerColor?.takeIf { it.isSpecifiedValue() } ?: MaterialTheme.colorScheme.surfaceContainerHighest
    Column(modifier.then(BackgroundPart(bg.packed)), content = content)
}
fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
         colors: CardColors? = null, elevation: Any? = null, border: BorderStroke? = null, content: ColumnScope.() -> Unit) {
    val bg = colors?.containerColor?.takeIf { it.isSpecifiedValue() } ?: MaterialTheme.colorScheme.surfaceContainerHighest
    val node = ButtonNode(onClick, enabled, bg.packed)
    node.modifier = modifier
    node.measurePolicy = LinearPolicy(true, null, null)
    ComposerImpl.requireCurrent().emit(node) { ColumnScopeInstance.content() }
}
/**
 * Same as Card here, with none of the outline border that Compose draws.
 */
fun OutlinedCard(modifier: Modifier = Modifier, shape: Shape? = null, colors: CardColors? = null, elevation: Any? = null,
                 border: BorderStroke? = null, content: ColumnScope.() -> Unit) = Card(modifier, shape, colors, elevation, border, content)
/**
 * Same as Card here, whereas Compose uses surfaceContainerLow and a shadow.
 */
fun ElevatedCard(modifier: Modifier = Modifier, shape: Shape? = null, colors: CardColors? = null, elevation: Any? = null,
                 content: ColumnScope.() -> Unit) = Card(modifier, shape, colors, elevation, null, content)

@RequiresOptIn @Retention(AnnotationRetention.BINARY) annotation class ExperimentalMaterial3Api
