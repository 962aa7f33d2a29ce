/*
 * Runs one of three app suspend tasks, chosen by a kind byte. Up to five arguments are held in
 * untyped slots, and each secondary constructor fills the slots for its own task.
 */
package unnamed

import ai.synelor.app.AlchemyApplication
import ai.synelor.app.data.model.ChatSession
import kotlinx.coroutines.CoroutineScope

/**
 * Merged app suspend lambdas, picked by kind. Kind 1: at application start, follow the reminders
 * setting (NotificationCollector's kind 0 schedules or cancels them). Kind 4: finish a two-factor
 * sign-in with the code (or a backup code), then save the session with the pending credentials. Kind 11: the
 * drawer's session row (ChatSessionAction kind 0): close the drawer, then open the session.
 */
class SuspendLambdaBlock private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion arguments are not kept; only kind and the task's values are stored.
     */
    constructor(koin: Any?, app: AlchemyApplication, settings: SettingsHolder, completion: Any?, kind: Byte) :
        this(kind, koin, app, settings, null, null)

    constructor(viewModel: AuthViewModel, mfaToken: String, code: String, username: String, password: String, completion: Any?, kind: Byte) :
        this(kind, viewModel, mfaToken, code, username, password)

    constructor(drawer: ChatSessionSource, onOpen: g81, session: ChatSession, completion: Any?, kind: Byte) :
        this(kind, drawer, onOpen, session, null, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                val settings = third as SettingsHolder
                // collect runs the collector on each reminders value and keeps this coroutine
                // suspended until the flow ends or the scope is cancelled.
                settings.repository.remindersEnabled.collect(NotificationCollector(second as AlchemyApplication, settings, 0))
            }
            // For a DrawerController, read closes the drawer, and f receives the session id only
            // after that suspend call returns.
            11 -> {
                (first as ChatSessionSource).read()
                (second as g81).f((third as ChatSession).id)
            }
            else -> {
                verifyTwoFactor(first as AuthViewModel, second as String, third as String, fourth as String, fifth as String)
            }
        }
    }
}
