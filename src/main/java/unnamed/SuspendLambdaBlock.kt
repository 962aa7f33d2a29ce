package unnamed

import ai.synelor.app.AlchemyApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Merged app suspend lambdas, picked by kind. Kind 1: at application start, follow the reminders
 * setting (NotificationCollector's kind 0 schedules or cancels them). Kind 4: finish a two-factor
 * sign-in with the code (or a backup code), then save the session with the pending credentials.
 */
class SuspendLambdaBlock private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(koin: Any?, app: AlchemyApplication, settings: SettingsHolder, completion: Any?, kind: Byte) :
        this(kind, koin, app, settings, null, null)

    constructor(viewModel: AuthViewModel, mfaToken: String, code: String, username: String, password: String, completion: Any?, kind: Byte) :
        this(kind, viewModel, mfaToken, code, username, password)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                val settings = third as SettingsHolder
                settings.repository.remindersEnabled.collect(NotificationCollector(second as AlchemyApplication, settings, 0))
            }
            else -> {
                verifyTwoFactor(first as AuthViewModel, second as String, third as String, fourth as String, fifth as String)
            }
        }
    }
}
