// Stand-in: Material 3's text fields, secure (password) field, checkbox, divider, progress indicator, surface,
// image and their option types as the decompiled files call them, under the names they give them (TextInputs,
// SecureInputs, Controls, Dividers, ProgressIndicators, Surfaces, Buttons, ImageRenderer, bl3, zu2, ...).
// Trailing (composer, changed.., defaults): `defaults` bit i set means argument i was left at its default.
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier as UiMod

/** The decompiled names of PaddingValues (ContentInsets, nm2) and TextFieldState (SecureTextState). */
interface ContentInsets
interface nm2
open class SecureTextState(initialText: String = "") : TextFieldState(initialText)

/** KeyboardOptions(capitalization, keyboardType, mask) and KeyboardActions(onDone, onNext, mask): kept only. */
class KeyboardSpec(@JvmField val capitalization: Int, @JvmField val keyboardType: Int, @JvmField val defaults: Int)
class KeyboardActionSpec(@JvmField val onDone: Any?, @JvmField val onNext: Any?, @JvmField val defaults: Int)

/** Semantics blocks (the files' SemanticsPropertyReceiver lambdas): accepted and ignored. */
open class InputSemantics(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
open class FieldSemantics(kind: Int) : InputSemantics(kind)

object SemanticsModifiers {
    @JvmStatic fun semantics(modifier: UiMod, mergeDescendants: Boolean, properties: Any?): ModifierAll =
        Mods.add(modifier, IgnoredPart(properties))
}

/** A drawable resource (painterResource). */
class ResourcePainter(@JvmField val resId: Int)
object ResourceHelpers {
    @JvmStatic fun painterResource(id: Int, composer: Any?): ResourcePainter = ResourcePainter(id)
}

/** An image: an ImageView of the painter's drawable resource. */
class ImageNode(@JvmField val resId: Int, @JvmField val description: String?) : LayoutNode() {
    override fun viewKind() = "image"
    override fun createView(context: Context): View = ImageView(context)
    override fun bind(view: View) {
        val v = view as ImageView
        if (resId != 0 && v.getTag(TAG_RES) != resId) { v.setImageResource(resId); v.setTag(TAG_RES, resId) }
        v.contentDescription = description
    }
    override fun childHost(view: View) = null

    companion object { const val TAG_RES = 0x7f0f0021 }
}

object InputEmitter {
    /** A text field bound to a String value: label, the EditText (with leading and trailing icons), placeholder. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun field(value: String, onValueChange: Any?, modifier: Any?, enabled: Boolean, label: Any?,
                         placeholder: Any?, leading: Any?, trailing: Any?, singleLine: Boolean, password: Boolean,
                         composer: ComposerImpl) {
        val column = LayoutNode()
        column.measurePolicy = LinearPolicy(true, null, null)
        column.modifier = modifier as? UiMod ?: ModifierEmpty
        composer.emit(column) {
            ComposeCalls.content(label, null, composer)
            val row = LayoutNode()
            row.measurePolicy = LinearPolicy(false, null, Alignment.CenterVertically)
            val fills = EditTextNode.widthGiven(column.modifier)
            if (fills) row.modifier = ModifierList.of(ModifierEmpty, FillPart(true, false))
            composer.emit(row) {
                ComposeCalls.content(leading, null, composer)
                val field = EditTextNode(value, { FunctionCalls.call(onValueChange, it) }, enabled, singleLine, password)
                if (fills) field.modifier = ModifierList.of(ModifierEmpty, WeightPart(1f, true))
                composer.emit(field)
                ComposeCalls.content(trailing, null, composer)
            }
            // The placeholder is emitted below the input row whenever the value is empty, while
            // Material 3 draws it inside the field itself.
            if (value.isEmpty()) ComposeCalls.content(placeholder, null, composer)
        }
    }
}

/** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leading, trailing, ..., singleLine (12), ...). */
object TextInputs {
    /**
     * Only the value, callback, modifier, enabled, label, placeholder, icons and singleLine reach
     * the field; textStyle, keyboard options, actions, maxLines and minLines are ignored. A set
     * readOnly disables the field here, whereas a read-only Material 3 field stays enabled and
     * focusable and its text can still be copied.
     */
    @JvmStatic fun outlinedField(value: String, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean,
                                 textStyle: Any?, label: Any?, placeholder: Any?, leading: Any?, trailing: Any?,
                                 keyboard: Any?, actions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
                                 a15: Any?, a16: Any?, composer: ComposerImpl, changed: Int, changed1: Int, defaults: Int) =
        InputEmitter.field(value, onValueChange, if (defaults and 4 != 0) null else modifier,
            (enabled || defaults and 8 != 0) && !(readOnly && defaults and 16 == 0), label, placeholder, leading, trailing,
            singleLine && defaults and 0x1000 == 0, false, composer)
}

/**
 * OutlinedSecureTextField(state, modifier, enabled, textStyle, labelPosition, label, trailingIcon, placeholder,
 * obfuscationMode (1 hidden, else shown), maskChar, keyboard, onKeyboardAction, ...): an EditText bound to the state.
 */
object SecureInputs {
    @JvmStatic fun passwordField(state: TextFieldState, modifier: Any?, enabled: Boolean, textStyle: Any?, a4: Any?,
                                 label: Any?, trailing: Any?, placeholder: Any?, obfuscationMode: Int, mask: Char,
                                 keyboard: Any?, actions: Any?, a12: Any?, a13: Any?, a14: Any?, composer: ComposerImpl,
                                 changed: Int, changed1: Int, defaults: Int) =
        InputEmitter.field(state.text.toString(), { v: Any? -> state.setTextAndPlaceCursorAtEnd(v.toString()) }, modifier,
            enabled || defaults and 4 != 0, label, placeholder, null, trailing, true, obfuscationMode == 1, composer)
}

/** Checkbox, HorizontalDivider, verticalScroll and rememberScrollState under Controls. */
object Controls {
    @JvmStatic fun checkbox(checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, colors: Any?,
                            composer: ComposerImpl, changed: Int) {
        ComposeCalls.button({ FunctionCalls.call(onCheckedChange, !checked) }, modifier, enabled, null, composer, 0, false)
        val node = composer.currentNode.children.last()
        // The checkbox is a button holding a ☑ or ☐ text glyph, with colors ignored, where
        // Material 3 draws its own box and check mark.
        node.children.add(TextViewNode(if (checked) "☑" else "☐"))
    }
    @JvmStatic fun divider(modifier: Any?, thickness: Float, color: Long, composer: ComposerImpl, changed: Int, defaults: Int) =
        Dividers.horizontalDivider(modifier, thickness, color, composer, changed, defaults)
    @JvmStatic fun verticalScroll(modifier: UiMod, state: Any?): ModifierAll = Mods.add(modifier, ScrollPart(true))
    @JvmStatic fun rememberScrollPosition(composer: ComposerImpl): androidx.compose.foundation.ScrollState =
        composer.cache(false) { androidx.compose.foundation.ScrollState(0) }
}

/** HorizontalDivider(modifier, thickness (0: 1 dp), color, composer, changed, defaults). */
object Dividers {
    @JvmStatic fun horizontalDivider(modifier: Any?, thickness: Float, color: Long, composer: ComposerImpl, changed: Int, defaults: Int) {
        val node = SpacerNode(if (defaults and 4 != 0) 0L else color, if (thickness <= 0f || defaults and 2 != 0) 1f else thickness)
        node.modifier = Mods.add(modifier as? UiMod, FillPart(true, false))
        composer.emit(node)
    }
}

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor/strokeCap, gap, composer, changed, defaults). */
object ProgressIndicators {
    @JvmStatic fun circular(modifier: Any?, color: Long, strokeWidth: Float, cap: Int, gap: Float, composer: ComposerImpl,
                            changed: Int, defaults: Int) {
        // Colour, stroke width, cap and gap are ignored, and the node gets only the modifier.
        val node = ProgressNode()
        node.modifier = modifier as? UiMod ?: ModifierEmpty
        composer.emit(node)
    }
}
object zu2 {
    @JvmStatic fun a(modifier: Any?, color: Long, strokeWidth: Float, cap: Int, gap: Float, composer: ComposerImpl,
                     changed: Int, defaults: Int) = ProgressIndicators.circular(modifier, color, strokeWidth, cap, gap, composer, changed, defaults)
}

/** Shapes (shown as plain rectangles): the circle and rounded corners. */
object Shapes {
    @JvmField val circle = androidx.compose.foundation.shape.CircleShape
    @JvmStatic fun rounded(radius: Float) = androidx.compose.foundation.shape.RoundedCornerShape(radius)
}
/** n23: RoundedCornerShape(dp) and the circle shape. */
object n23 {
    @JvmField val a = androidx.compose.foundation.shape.CircleShape
    @JvmStatic fun a(radius: Float) = androidx.compose.foundation.shape.RoundedCornerShape(radius)
}

/** Colour helpers: Color.copy(alpha) on packed colours, a packed colour value. */
object ColorMath {
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long {
        val argb = Colors.argb(color, 0xFF000000.toInt())
        val a = (alpha.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
        return Colors.pack((argb and 0x00FFFFFF) or (a shl 24))
    }
}
object s80 {
    @JvmStatic fun b(alpha: Float, color: Long): Long = ColorMath.withAlpha(alpha, color)
}
fun ColorValue(packed: Long): Long = packed

/**
 * Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
 * interactionSource, content, composer, changed, defaults) (Surfaces.surface) and Surface(modifier, shape, color,
 * contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults) (bl3.a).
 */
object Surfaces {
    @JvmStatic fun surface(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long,
                           tonal: Float, a7: Any?, a8: Any?, content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) {
        // Shape, tonal elevation, shadow, border and interaction source are ignored, so nothing is
        // clipped or elevated as Material 3's Surface would do.
        val node = ButtonNode(Functions.action(onClick), enabled || defaults and 4 != 0, color)
        node.modifier = modifier as? UiMod ?: ModifierEmpty
        node.measurePolicy = BoxPolicy(null, true)
        composer.emit(node) { SurfaceContent.content(content, contentColor, composer) }
    }
}
object bl3 {
    @JvmStatic fun a(modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonal: Float, shadow: Float, border: Any?,
                     content: Any?, composer: ComposerImpl, changed: Int, defaults: Int) {
        val node = LayoutNode()
        node.measurePolicy = BoxPolicy(null, true)
        node.modifier = Mods.add(modifier as? UiMod, BackgroundPart(color))
        composer.emit(node) { SurfaceContent.content(content, contentColor, composer) }
    }
}
internal object SurfaceContent {
    /** Row content (RowScope receiver) in the given content colour. */
    fun content2(content: Any?, contentColor: Long, composer: ComposerImpl) {
        if (Colors.isUnspecified(contentColor)) ComposeCalls.content(content, androidx.compose.foundation.layout.RowScopeInstance, composer)
        else CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
            ComposeCalls.content(content, androidx.compose.foundation.layout.RowScopeInstance, composer)
        }
    }

    fun content(content: Any?, contentColor: Long, composer: ComposerImpl) {
        if (Colors.isUnspecified(contentColor)) ComposeCalls.content(content, ColumnScopeInstance, composer)
        else CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
            ComposeCalls.content(content, ColumnScopeInstance, composer)
        }
    }
}

/** Buttons.textButton(onClick, modifier, enabled, shape, colors, content, composer, changed, defaults). */
object Buttons {
    @JvmStatic fun textButton(onClick: Any?, modifier: Any?, enabled: Boolean, a3: Any?, a4: Any?, content: Any?,
                              composer: ComposerImpl, changed: Int, defaults: Int) =
        ComposeCalls.button(onClick, modifier, enabled, content, composer, defaults, false)
}

/** Image(painter, description, modifier, alignment, contentScale, alpha, composer, changed, defaults). */
object ImageRenderer {
    @JvmStatic fun image(painter: Any?, description: String?, modifier: Any?, alignment: Any?, scale: Any?, alpha: Float,
                         composer: ComposerImpl, changed: Int, defaults: Int) {
        // Only a ResourcePainter is recognised: any other painter yields resource 0, which
        // ImageNode never loads. Alignment, contentScale and alpha are ignored.
        val node = ImageNode((painter as? ResourcePainter)?.resId ?: 0, description)
        node.modifier = modifier as? UiMod ?: ModifierEmpty
        composer.emit(node)
    }
}
