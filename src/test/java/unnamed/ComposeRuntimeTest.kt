package unnamed

import android.app.Activity
import android.app.Application
import org.robolectric.annotation.Config
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The plain UI runtime: type into a text field, tap a button, and the text shown follows the state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeRuntimeTest {
    @Test
    fun typingThenTappingUpdatesTheText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ComposeView(activity)
        host.setContent {
            var name by remember { mutableStateOf("") }
            var greeting by remember { mutableStateOf("none") }
            Column {
                OutlinedTextField(value = name, onValueChange = { name = it })
                Button(onClick = { greeting = "Hello, $name" }) { Text("Greet") }
                Text(greeting)
            }
        }
        activity.setContentView(host)
        shadowOf(Looper.getMainLooper()).idle()

        find<EditText>(host).first().setText("Ada")
        shadowOf(Looper.getMainLooper()).idle()
        find<TextView>(host).first { it.text == "Greet" }.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = find<TextView>(host).filter { it !is EditText }.map { it.text.toString() }
        assertEquals(listOf("Greet", "Hello, Ada"), texts)
        assertEquals("Ada", find<EditText>(host).first().text.toString())
    }

    @Test
    fun explicitComposerCallsBuildAColumnOfTexts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ComposeView(activity)
        host.setContent {
            // The decompiled form: a column node started by hand, then two material texts in it.
            val composer = androidx.compose.runtime.currentComposer
            val policy = ColumnLayouts.measurePolicy(SpacedArrangement(8.0f, null), UiConstants.START, composer, 6)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(NodeFactories.CONSTRUCTOR) else composer.useNode()
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, policy)
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, Paddings.padding(EmptyModifier.INSTANCE, 20.0f, 16.0f))
            val theme = composer.consume(ThemeLocals.LOCAL_THEME) as AppTheme
            for (line in listOf("Title", "Body")) {
                TextUi.text(line, null, theme.colors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, theme.typography.bodyStyle, composer, 0, 0, 131066)
            }
            composer.finishNode(true)
        }
        activity.setContentView(host)
        shadowOf(Looper.getMainLooper()).idle()

        val column = (host.getChildAt(0) as android.widget.LinearLayout)
        assertEquals(android.widget.LinearLayout.VERTICAL, column.orientation)
        assertEquals(listOf("Title", "Body"), find<TextView>(column).map { it.text.toString() })
    }

    private inline fun <reified T : View> find(root: View): List<T> = all(root).filterIsInstance<T>()

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
