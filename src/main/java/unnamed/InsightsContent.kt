/*
 * Draws the insights route from ProfileViewModel's state. InsightsContent collects the profile
 * state and hands it, with an empty actions holder, to MergedComposeLambda kind 1. The classes
 * here are the pieces that body calls: qp for the header, InsightCards for each insight, v4 for
 * the growth card with its chips through CompositeLambda mode 5, and ChipLabelLambda for a chip's
 * text. ProfileActions and ak1 stand for the profile actions, which this route never supplies.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.InsightField
import ai.synelor.app.data.model.Synthesis
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The "insights" route: hosts MergedComposeLambda kind 1, the insights body, over the profile's state. */
@Composable
fun InsightsContent(viewModel: ProfileViewModel, lm: LocaleManager) {
    val profileState = viewModel.uiState.collectAsState()
    // Holds null, so no profile actions state is ever passed on from this route.
    val actionsState = remember { yb2(null) }
    MergedComposeLambda(viewModel, lm, profileState, actionsState, 1).b(PaddingValues(0.dp), currentComposer, 0)
}

/** The insights header card's content (kind 6): the title (ComposableContentLambda kind 3), with the spinner while loading or the load error. */
class qp(private val lm: LocaleManager, private val state: yb2, @Suppress("unused") private val kind: Byte) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        jf0(lm, 3).combine(currentComposer, 0)
        // state must hold a ProfileUiState. Loading and error are checked separately, so the
        // spinner and the error can show at once.
        val profile = state.value as ProfileUiState
        if (profile.isLoading) CircularProgressIndicator()
        profile.error?.let { Text(it) }
        return kotlin.Unit
    }
}

/** An insight card: its heading, the insight's title and description, in the given colour (packed). */
object InsightCards {
    @JvmStatic fun insightCard(heading: String, field: InsightField, color: Long, composer: f91, changed: Int) {
        // The packed colour Long is reinterpreted, bits unchanged, as the ULong that Color takes;
        // composer and changed are not read.
        Text(heading, style = MaterialTheme.typography.labelMedium, color = Color(color.toULong()))
        Text(field.title, fontWeight = FontWeight.SemiBold)
        Text(field.description)
    }
}

/** The growth card's content (kind 19): the growth focus, then below it the communication do's chips (CompositeLambda mode 5). */
class v4(private val first: Any?, private val second: Any?, @Suppress("unused") private val kind: Byte) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        // second must be a Synthesis; first is not read. A null growthFocus skips its line and
        // leaves only the chips.
        val synthesis = second as Synthesis
        Column {
            synthesis.growthFocus?.let { Text(it) }
            // The FlowRow scope and p1 are passed to CompositeLambda mode 5 as its scope and
            // composer.
            FlowRow { CompositeLambda(synthesis, 5.toByte()).invoke(this, p1, 0) }
        }
        return kotlin.Unit
    }
}

/** A do's chip's label (kind 6, CompositeLambda mode 5): the item's text, padded inside its chip. */
class ChipLabelLambda(private val label: String, @Suppress("unused") private val kind: Byte) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        Text(label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
        return kotlin.Unit
    }
}

/** The profile actions' state; none is offered on the insights route. */
class ProfileActionsState

/** The profile actions (the three handlers ak1 1, 2 and 0), drawn only when there is a state of them. */
object ProfileActions {
    @JvmStatic fun content(actions: ProfileActionsState?, first: g81, second: g81, third: g81, composer: f91, changed: Int) {}
}

/** A profile action's handler (modes 0 to 2); no action is known, so it does nothing. */
class ak1(@Suppress("unused") private val viewModel: ProfileViewModel?, @Suppress("unused") private val mode: Byte) : g81 {
    override fun f(p1: Any?): Any? = kotlin.Unit
}
