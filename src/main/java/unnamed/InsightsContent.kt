package unnamed

import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.InsightField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The insights (the profile synthesis, as MergedComposeLambda kind 1 lays it out): with no
 * synthesis yet the "no insights" card; otherwise a low-maturity notice when the maturity score is
 * below 2 (the superpower and blind spot then read "potential strength" and "potential shadow"),
 * the superpower and blind-spot cards, and the growth card (growth focus and up to 4
 * communication do's) when either is present.
 */
@Composable
fun InsightsContent(viewModel: ProfileViewModel, lm: LocaleManager) {
    val state = viewModel.uiState.collectAsState().value
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { Text(it) }
        val synthesis = state.synthesis
        if (synthesis == null) {
            if (!state.isLoading) Card { jf0(lm, 5).combine(currentComposer, 0) }
            return@Column
        }
        val lowMaturity = synthesis.maturity != null && synthesis.maturity.score < 2
        if (lowMaturity) Card { jf0(lm, 6).combine(currentComposer, 0) }
        synthesis.superpower?.let {
            InsightCard(lm.t(if (lowMaturity) "profile.maturity.potentialStrength" else "profile.cards.superpower.title"), it)
        }
        synthesis.blindspot?.let {
            InsightCard(lm.t(if (lowMaturity) "profile.maturity.potentialShadow" else "profile.cards.blindspot.title"), it)
        }
        val dos = synthesis.communicationDos.orEmpty()
        if (synthesis.growthFocus != null || dos.isNotEmpty()) {
            Card {
                synthesis.growthFocus?.let { Text(it) }
                FlowRow { for (item in dos.take(4)) FilterChip(selected = false, onClick = {}, label = { Text(item) }) }
            }
        }
    }
}

@Composable
private fun InsightCard(heading: String, field: InsightField) {
    Card(modifier = Modifier.padding(top = 12.dp)) {
        Text(heading, style = MaterialTheme.typography.labelMedium)
        Text(field.title, fontWeight = FontWeight.SemiBold)
        Text(field.description)
    }
}
