/*
 * Holds the small callback objects and aliases that ScreenSectionRenderer builds for its sections.
 * The setters and click actions write a held value. The label and badge classes emit Compose Text
 * or an Icon. The aliases give shared classes the names the renderer uses. Each class chooses its
 * behaviour from the kind byte it was created with.
 */
package unnamed

import ai.synelor.app.data.locale.LocaleManager
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

// The small lambdas ScreenSectionRenderer constructs.

/** A text field's onValueChange (ScreenSectionRenderer's kinds 7, 21, 25): the state takes the text. */
class StateValueSetter(private val state: yb2, @Suppress("UNUSED_PARAMETER") kind: Byte) : g81 {
    /**
     * Stores whatever value arrives, unchecked, and returns Unit as the callback's result.
     */
    override fun f(p1: Any?): Any? { state.value = p1; return Unit }
}

/** A click on state: the password's show/hide flips it (kinds 2, 29), a dialog's dismiss button clears it (3, 6, 9, 25). */
class StateClickAction(private val state: yb2, private val kind: Byte) : v71 {
    /**
     * Kinds 2 and 29 toggle: true becomes false, and false or an unset value becomes true. Every
     * other kind always writes false, which clears the value.
     */
    override fun invoke(): Any? { state.value = (kind.toInt() == 2 || kind.toInt() == 29) && state.value != true; return Unit }
}

/** A label: 11, 15, 17, 19 the dialog buttons' cancel, 20 the title field, 16 the 2FA code field. */
class SectionLabel(private val lm: LocaleManager, private val kind: Byte) : k81 {
    override fun c(p1: Any?, p2: Any?): Any? {
        // Kinds 16 and 20 have their own keys; every other kind, not only the listed ones, shows
        // the cancel text.
        Text(lm.t(when (kind.toInt()) { 16 -> "login.twoFactorRequired"; 20 -> "mobile.session.enterNewTitle"; else -> "common.cancel" }))
        return Unit
    }
}
/**
 * All these aliases name SectionLabel, so the different label kinds share one class.
 */
typealias LocalizedTextContent = SectionLabel
typealias LocalizedDialogContent = SectionLabel
typealias LocalizedButtonContent = SectionLabel
/** The other title field's label (case 13): ComposableContentLambda kind 26. */
internal typealias LocalizedFieldLabel = ComposableContentLambda
typealias LocalizedScreenContent = SectionLabel

/** The contacts bar's badge: the number of contacts. */
class ContactsBadgeContent(private val state: yb2, @Suppress("UNUSED_PARAMETER") kind: Byte) : k81 {
    /**
     * The held value must be a ContactsUiState, or the cast throws.
     */
    override fun c(p1: Any?, p2: Any?): Any? { Text((state.value as ContactsUiState).contacts.size.toString()); return Unit }
}

/** The profile header's avatar (kinds 4, 17): the person icon. */
fun mb0(@Suppress("UNUSED_PARAMETER") kind: Byte): k81 = object : k81 { override fun c(p1: Any?, p2: Any?): Any? { Icon(ImageVector("Filled.Person"), null); return Unit } }

/** The session, journal and contacts states under the names ScreenSectionRenderer casts to. */
typealias ContactsState = ContactsUiState
/** The chat's messages, as ScrollToLastItemJob's variant 0 reads them. */
typealias MessageListState = ChatUiState

/** The assessments title's lookup (case 0), under the holder name the renderer calls. */
object AssessmentScreens {
    /**
     * The call is qualified with the package because an unqualified name would resolve to this
     * member and call itself endlessly.
     */
    @JvmStatic fun getLocalizedString(lm: LocaleManager, toolId: String, key: String, fallback: String) = unnamed.getLocalizedString(lm, toolId, key, fallback)
}
/** The assessment tool's id, which the assessments title (case 0) looks its translations up by. */
val AssessmentTool.translations: String get() = id

/** The session header (cases 3, 6, 17): the session's title, the user's name and the twin's. */
class SessionHeader(@JvmField val title: String?, @JvmField val displayName: String?, @JvmField val twinName: String)
/** The attachments row's state, as ScrollToLastItemJob's variant 1 reads it (its items). */
typealias ConversationListState = ChatUiState

/** A section header's item (SectionTitleLambda): its title. */
class SectionItem(@JvmField val title: String)
