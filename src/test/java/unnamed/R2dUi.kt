package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Hosts a screen composable in a plain activity and reads/taps its views as a person would. */
class R2dUi(val activity: Activity, val host: View) {
    constructor(content: () -> Unit) : this(Robolectric.buildActivity(Activity::class.java).setup().get(), content)

    private constructor(activity: Activity, content: () -> Unit) :
        this(activity, ComposeView(activity).apply { setContent { content() } }.also { activity.setContentView(it) })

    init {
        idle()
    }

    fun idle(until: () -> Boolean = { true }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
        throw AssertionError("never: " + texts())
    }

    fun views(root: View = host): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(): List<String> = views().filter { it is TextView && it !is EditText }.map { (it as TextView).text.toString() }
    fun fields(): List<EditText> = views().filterIsInstance<EditText>()

    fun type(index: Int, text: String) { fields()[index].setText(text); idle() }

    /** Taps the clickable view around the last view showing the text. */
    fun tap(text: String) {
        val label = views().last { it is TextView && (it as TextView).text.toString() == text }
        clickable(label).performClick()
        idle()
    }

    fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }
}
