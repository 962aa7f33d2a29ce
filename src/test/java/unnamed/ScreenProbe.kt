/*
 * Every read first idles the Robolectric main looper, then walks the whole view tree under root
 * depth-first, so answers already posted are drawn before anything is checked. Lookups by text or
 * description take matches from that walk. Taps check that the view could really be seen and
 * touched before clicking. waitUntil repeats idle-and-check until a condition holds or the
 * deadline passes.
 */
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

/**
 * A screen read and tapped as a person would, waiting for the server's answers: a screen composable hosted in a
 * plain Activity, or the whole app from its start ([root] the activity's window).
 */
class ScreenProbe(val root: View) {
    /**
     * Hosts content in a new visible Activity, and the resulting ComposeView becomes root.
     */
    constructor(content: () -> kotlin.Unit) : this(hosted(content))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun views(): List<View> { idle(); return all(root) }

    /**
     * Labels only: EditText extends TextView, so fields are filtered out here and reached through
     * fields() instead.
     */
    fun texts(): List<String> = views().filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }

    fun fields(): List<EditText> = views().filterIsInstance<EditText>()

    /** Taps [view], or its nearest clickable parent, as a user can: both must show, at a size. */
    fun tap(view: View) {
        var v: View? = view
        // Climbs parents to the first clickable view. If there is none, v ends null and the view
        // itself is clicked.
        while (v != null && !v.isClickable) v = v.parent as? View
        // The set holds one view when the tapped view is itself clickable. Each view in it must be
        // shown with a nonzero size, or the check fails and names it with its size, such as 0x0.
        for (t in setOf(view, v ?: view)) check(t.isShown && t.width > 0 && t.height > 0) { "a user can't tap $t (${t.width}x${t.height})" }
        (v ?: view).performClick()
        idle()
    }

    /** The last view described as [description] (an icon). */
    fun described(description: String): View = views().last { it.contentDescription?.toString() == description }

    /** Taps the last view showing [text]. */
    fun tap(text: String) = tap(views().filterIsInstance<TextView>().last { it !is EditText && it.text.toString() == text })

    fun type(index: Int, text: String) {
        // index counts EditTexts in tree order, so 0 is the first field on screen.
        fields()[index].setText(text)
        idle()
    }

    /** Idles the main looper until [done] holds (network answers arrive on OkHttp's threads), at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        // A wall-clock deadline of 10 s covers slow idles too. On timeout the failure message
        // lists the screen's texts.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    fun shows(text: String) = texts().any { it.contains(text) }

    private companion object {
        fun hosted(content: () -> kotlin.Unit): View {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
            return ComposeView(activity).also { it.setContent(content); activity.setContentView(it) }
        }

        /**
         * Parent first, then children in child order. This order decides which view counts as
         * first or last in the lookups above.
         */
        fun all(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    }
}
