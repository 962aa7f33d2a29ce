/*
 * Small callables that the admin cards build: click handlers that write a holder or call
 * AdminViewModel, and text contents that emit a label through TextEmitter, chosen by kind. The
 * sort options' m6 handlers store a UserSortKey, which sortedBy then applies to the user list. The
 * invite handler splits the typed text into addresses. The singleton objects hold the shared
 * contents, so each is built once.
 */
package unnamed

import ai.synelor.app.data.model.AdminUser
import ai.synelor.app.data.model.Invitation

// The small pieces that the admin cards (InvitationCardContent.java, AdminSectionContent.java) build.

/** A card's click callback: a no-argument function, the build's click type. */
fun interface ComposeLambda : v71 {
    override fun p(): Any?
}

/** A composable lambda the cards build and cache (Compose's ComposableLambdaImpl). */
open class ComposableContent(key: Int, tracked: Boolean, block: Any?) : kb0(key, tracked, block)

/** The invitation card's two button contents, built once and shared by every card. */
object InvitationSingletons {
    @JvmField var resendButtonContent: ComposableContent? = null
    @JvmField var deleteButtonContent: ComposableContent? = null
}

/** A status badge's text in the badge colour: kind 0 an invitation's status, kind 1 a user's role. */
class BadgeContent(private val item: Any?, private val color: Long, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Kind 0 expects an Invitation and any other kind an AdminUser, so a mismatched item
        // throws ClassCastException. A null role shows as an empty badge.
        val label = if (kind.toInt() == 0) (item as Invitation).status else (item as AdminUser).role.orEmpty()
        TextEmitter.text(label, null, color, null, null, 1, null, composer as ComposerImpl)
        return kotlin.Unit
    }
}

/** The users list's sort key, as the sort chips set it. */
enum class UserSortKey { LAST_LOGIN, USERNAME, CHAT_COUNT, TURN_COUNT }

/** A sort chip's click: sets the holder to the chip's sort key ([index] in UserSortKey's order). */
class m6(private val holder: yb2?, private val index: Byte) : v71 {
    override fun p(): Any? {
        // The index follows UserSortKey's declaration order: 0 LAST_LOGIN, 1 USERNAME, 2
        // CHAT_COUNT, 3 TURN_COUNT. An index outside 0 to 3 throws IndexOutOfBoundsException.
        holder!!.value = UserSortKey.entries[index.toInt()]
        return kotlin.Unit
    }
}

/** The users in the order the sort chips chose: last sign-in and counts newest or highest first, names A to Z. */
fun List<AdminUser>.sortedBy(key: UserSortKey): List<AdminUser> = when (key) {
    // A missing lastLogin counts as 0, so users who never signed in sort last: 100, null, 50
    // becomes 100, 50, null. The sorts are stable, so ties keep the list's order.
    UserSortKey.LAST_LOGIN -> sortedByDescending { it.lastLogin ?: 0L }
    // Lowercasing makes the order ignore case, so "bob" sorts before "Carol".
    UserSortKey.USERNAME -> sortedBy { it.username.lowercase() }
    UserSortKey.CHAT_COUNT -> sortedByDescending { it.chatCount }
    UserSortKey.TURN_COUNT -> sortedByDescending { it.turnCount }
}

/** A tier chip's click (kind 0): hands the chip's tier to the tier callback. */
class TierSelectLambdas(private val onTier: g81, private val tier: String, @Suppress("unused") private val kind: Byte) : v71 {
    /**
     * Returns whatever the tier callback returns, not Unit.
     */
    override fun p(): Any? = onTier.f(tier)
}

/** A tier chip's label (kind 1): the tier's name. */
class TierLabelLambdas(private val tier: String, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TextEmitter.text(tier, null, null, null, null, 0, null, composer as ComposerImpl)
        return kotlin.Unit
    }
}

/** The invitations' Send click (kind 1): invites the addresses typed (separated by commas, spaces or lines), then clears the field. */
class InviteActionLambdas(private val viewModel: AdminViewModel, private val text: yb2, @Suppress("unused") private val kind: Byte) : v71 {
    override fun p(): Any? {
        viewModel.invite((text.value as String).split(',', ' ', '\n').filter { it.isNotBlank() })
        // Cleared only after invite returns, so if invite throws, the typed text stays in place.
        text.value = ""
        return kotlin.Unit
    }
}

/** The invitations field's label (kind 19) and placeholder (kind 18). */
class ComposableContentLambdas(private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Any kind other than 19 draws the placeholder.
        TextEmitter.text(if (kind.toInt() == 19) "Email addresses" else "name@example.com, …", null, null, null, null, 0, null,
            composer as ComposerImpl)
        return kotlin.Unit
    }
}

/** The invitations field's label, placeholder and Send content, built once and shared. */
object AdminInviteSingletons {
    @JvmField var textFieldLabel: kb0? = null
    @JvmField var textFieldPlaceholder: kb0? = null
    @JvmField var sendButtonContent: kb0? = null
}

/** A user card's button labels: kind 11 the password reset, 12 the lock. */
class ps(private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Any kind other than 11 draws the lock label.
        TextEmitter.text(if (kind.toInt() == 11) "Reset password" else "Lock or unlock", null, null, null, null, 0, null, composer as ComposerImpl)
        return kotlin.Unit
    }
}

/** A value callback (g81) under the name AdminUserCard types its tier callback with; ActionDispatcher kind 1 is one. */
interface ValueCallback : g81

/** The user card's tap (kind 4): flips its expanded state. */
class ToggleHandler(private val state: MutableBooleanState, @Suppress("unused") private val kind: Byte) : ComposeLambda {
    override fun p(): Any? {
        // The stored value must be a Boolean, or the cast throws.
        state.value = !(state.value as Boolean)
        return kotlin.Unit
    }
}

/** The user card's details: MergedComposeLambda kind 3 under the name AdminUserCard gives it. */
class UserDetailsContent(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
    MergedComposeLambda(first, second, third, fourth, kind)
