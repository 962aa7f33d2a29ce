/*
 * Describes the self-assessment tools that appear as cards and open as HTML pages. Aliases let the
 * screens, the sync body and the contact titles reach the tools and their view model under their
 * own names.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The assessments view model under the names the assessment screens and the sync body use. */
typealias AssessmentsModel = ContactPickerViewModel
typealias AssessmentsViewModel = ContactPickerViewModel

/**
 * One self-assessment tool: its id (which builds its translation keys), its result code, the
 * HTML file under assets/tools/, title, description, category, how many minutes it takes, and
 * the icon and colour of its card.
 */
data class AssessmentTool(
    val id: String,
    val code: String,
    val file: String,
    val title: String,
    val description: String,
    val category: String,
    val minutes: Int,
    val icon: ImageVector,
    val color: Color,
) {
    /** The result code as a contact's instruments name it, and the id its translation keys use. */
    val vm: String get() = code
    /**
     * Both aliases are computed on each read and add no storage, so copy and equality still go by
     * the constructor fields.
     */
    val key: String get() = id
}

/** The tools under the holder a contact's tool titles read them from (ComposableBlockWrapper case 4). */
object Assessments {
    val tools: List<AssessmentTool> get() = unnamed.tools
}
