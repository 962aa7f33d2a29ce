// Stand-in: the widget nodes of the plain UI runtime: Compose's text, button, text field, icon, progress and
// divider shown as plain Android views. Widget functions (androidx.compose.material3.Text, Texts.text, ...)
// emit them with ComposerImpl.emit.
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Text as a TextView. Colour is a packed Compose colour (unspecified: the default), size in sp (NaN: default). */
class TextViewNode(@JvmField val text: CharSequence, @JvmField val color: Long = 0L, @JvmField val sizeSp: Float = Float.NaN,
               @JvmField val bold: Boolean = false, @JvmField val maxLines: Int = Int.MAX_VALUE,
               @JvmField val gravity: Int = -1) : LayoutNode() {
    override fun viewKind() = "text"
    override fun createView(context: Context): View = TextView(context)
    override fun bind(view: View) {
        val t = view as TextView
        if (t.text.toString() != text.toString()) t.text = text
        t.setTextColor(Colors.argb(color, 0xFF000000.toInt()))
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (sizeSp.isNaN()) 14f else sizeSp)
        t.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        t.maxLines = maxLines
        if (gravity != -1) t.gravity = gravity
    }
    override fun childHost(view: View): ViewGroup? = null
}

/**
 * A button (filled, outlined, text or icon button): a clickable LinearLayout holding its content, in a row or, for a
 * column policy (a clickable card, a dropdown box), in a column.
 */
open class ButtonNode(@JvmField val onClick: () -> Unit, @JvmField val enabled: Boolean = true,
                      @JvmField val background: Long = 0L) : LayoutNode() {
    override fun viewKind() = "button"
    override fun createView(context: Context): View = LinearView(context, false).apply {
        gravity = Gravity.CENTER
        setTag(ViewRenderer.TAG_OWN_CLICK, true)
        setTag(ViewRenderer.TAG_OWN_BACKGROUND, true)
    }
    override fun bind(view: View) {
        (view as LinearLayout).orientation = if ((measurePolicy as? LinearPolicy)?.vertical == true) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        super.bind(view)
        view.isEnabled = enabled
        view.setOnClickListener { if (enabled) onClick() }
        if (!Colors.isUnspecified(background)) {
            val d = view.background as? GradientDrawable ?: GradientDrawable().also { view.background = it }
            d.setColor(Colors.argb(background, 0))
        }
    }
}

/**
 * A text field as an EditText. The user's typing calls onValueChange with the new text; the runtime sets the
 * text only when the value differs from what the field shows, so the cursor and focus stay.
 */
class EditTextNode(@JvmField val value: String, @JvmField val onValueChange: (String) -> Unit,
                    @JvmField val enabled: Boolean = true, @JvmField val singleLine: Boolean = false,
                    @JvmField val password: Boolean = false, @JvmField val hint: String? = null) : LayoutNode() {
    override fun viewKind() = "textfield"
    override fun createView(context: Context): View {
        val e = EditText(context)
        val holder = arrayOfNulls<EditTextNode>(1)
        e.setTag(ViewRenderer.TAG_OWN_CLICK, true)
        e.setTag(ViewRenderer.TAG_OWN_BACKGROUND, true)
        e.setTag(TAG_NODE, holder)
        e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val node = holder[0] ?: return
                if (e.getTag(TAG_BINDING) == null && s.toString() != node.value) node.onValueChange(s.toString())
            }
        })
        return e
    }
    override fun bind(view: View) {
        val e = view as EditText
        @Suppress("UNCHECKED_CAST")
        (e.getTag(TAG_NODE) as Array<EditTextNode?>)[0] = this
        e.setTag(TAG_BINDING, true)
        if (e.text.toString() != value) {
            e.setText(value)
            // Any outside change of value puts the cursor at the end of the text, where Compose's
            // String text field keeps its selection, clamped to the new length.
            e.setSelection(value.length)
        }
        e.setTag(TAG_BINDING, null)
        e.isEnabled = enabled
        e.isSingleLine = singleLine
        val type = if (password) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else if (singleLine) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        if (e.inputType != type) e.inputType = type
        if (hint != null && e.hint?.toString() != hint) e.hint = hint
        e.minWidth = ViewRenderer.px(e, 280f)
    }
    override fun childHost(view: View): ViewGroup? = null

    companion object {
        /**
         * A Compose text field is at least 280 dp wide (the EditText's minimum) and fills only the width its modifier
         * gives (fill, weight or size): then its row fills and the EditText takes the row's room.
         */
        @JvmStatic fun widthGiven(modifier: androidx.compose.ui.Modifier?): Boolean = modifier?.elements?.any {
            it is FillPart && it.width || it is WeightPart || it is SizePart && !it.width.isNaN()
        } == true

        const val TAG_NODE = 0x7f0f0011
        const val TAG_BINDING = 0x7f0f0012
    }
}

/** An icon: a small solid shape in the tint colour (no vector drawing). Size in dp. */
class IconNode(@JvmField val tint: Long = 0L, @JvmField val sizeDp: Float = 24f,
               @JvmField val description: String? = null) : LayoutNode() {
    override fun viewKind() = "icon"
    override fun createView(context: Context): View = EmptyView(context).apply { setTag(ViewRenderer.TAG_OWN_BACKGROUND, true) }
    override fun bind(view: View) {
        val d = GradientDrawable()
        d.shape = GradientDrawable.OVAL
        d.setColor(Colors.argb(tint, 0xFF444444.toInt()))
        val px = ViewRenderer.px(view, sizeDp)
        d.setSize(px, px)
        view.background = d
        view.minimumWidth = px
        view.minimumHeight = px
        view.contentDescription = description
    }
    override fun childHost(view: View): ViewGroup? = null
}

/** An empty view taking the size its modifier gives (Spacer, Divider with a background). */
class SpacerNode(@JvmField val color: Long = 0L, @JvmField val thicknessDp: Float = 0f) : LayoutNode() {
    override fun viewKind() = "spacer"
    override fun createView(context: Context): View = EmptyView(context).apply { setTag(ViewRenderer.TAG_OWN_BACKGROUND, true) }
    override fun bind(view: View) {
        if (thicknessDp > 0f) {
            view.minimumHeight = ViewRenderer.px(view, thicknessDp)
            view.setBackgroundColor(Colors.argb(color, 0xFFCCCCCC.toInt()))
        }
    }
    override fun childHost(view: View): ViewGroup? = null
}

/** A progress indicator (circular or linear): an indeterminate ProgressBar. */
class ProgressNode : LayoutNode() {
    override fun viewKind() = "progress"
    /**
     * A plain ProgressBar is the circular spinner, so a linear indicator shows as one too, and a
     * determinate progress value is never shown.
     */
    override fun createView(context: Context): View = ProgressBar(context).apply { isIndeterminate = true }
    override fun childHost(view: View): ViewGroup? = null
}

/** An Android view given by the app (AndroidView): made once by its factory in its group, updated each pass. */
class AndroidViewNode(@JvmField val factory: (Context) -> View, @JvmField val update: (View) -> Unit,
                      @JvmField val group: Long) : LayoutNode() {
    override fun viewKind() = "android:" + factory.javaClass.name + "@" + group
    override fun createView(context: Context): View = factory(context)
    override fun bind(view: View) = update(view)
    override fun childHost(view: View): ViewGroup? = null
}
