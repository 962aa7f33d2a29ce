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

/** A screen composable hosted in a plain Activity, read and tapped as a person would, waiting for the server's answers. */
class ScreenProbe(content: () -> kotlin.Unit) {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = ComposeView(activity).also { it.setContent(content); activity.setContentView(it) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun texts(): List<String> { idle(); return all(root).filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() } }

    fun fields(): List<EditText> { idle(); return all(root).filterIsInstance<EditText>() }

    fun tap(text: String) {
        val label = all(root).filterIsInstance<TextView>().first { it.text.toString() == text }
        var v: View? = label
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: label).performClick()
        idle()
    }

    /** Idles the main looper until [done] holds (network answers arrive on OkHttp's threads), at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    fun shows(text: String) = texts().any { it.contains(text) }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
