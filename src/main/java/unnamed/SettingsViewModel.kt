/*
 * Holds the settings screen's state, sends each change to the server and schedules the commitment
 * reminder. Plain saves go through save, which raises loadingState and clears errorState until the
 * call finishes. Loading and withdrawing run as SuspendStateMachine jobs instead.
 * ReminderScheduler keeps at most one daily ReminderWorker, which posts a localized notification.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ai.synelor.app.data.locale.LocaleManager
import ai.synelor.app.data.model.TotpStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The settings screen: how the assistant addresses the user, the user's personal and voice
 * instructions, the two-factor secret while it is being set up and the device's reminders switch.
 * Confirming, turning off and the backup codes are ChatActionJob's, on the chat view model.
 */
data class SettingsState(
    val formality: String = "informal",
    val personalInstructions: List<String> = emptyList(),
    val voiceInstructions: String = "",
    val twoFactorSecret: String? = null,
)

/**
 * Settings. The profile is read through [profileRepository]; changes go to the server through
 * [repository]; the reminders switch lives on the device ([settingsStore]). [loadingState] is true
 * while a change is being saved, [errorState] holds the last failure.
 */
class SettingsViewModel(
    val profileRepository: ProfileRepository,
    val repository: RemoteDataSource,
    val settingsStore: SettingsStore,
    val localeManager: LocaleManager,
    private val context: Context,
) : ViewModel() {
    /**
     * Replaced as a whole through copy, so collectors see one new value per change.
     */
    val state = MutableStateFlow(SettingsState())
    val errorState = MutableStateFlow<String?>(null)
    val loadingState = MutableStateFlow(false)

    /**
     * The profile's formality, personal and voice instructions (SuspendStateMachine's kinds 17-19), then whether
     * two-factor is on, into [twoFactorOn] (the chat view model's flag that ChatActionJob's two-factor kinds set).
     */
    fun load(twoFactorOn: MutableStateFlow<Boolean>) {
        // The three fields load in separate jobs that may finish in any order. Each job writes
        // only its own field, through SettingsField 0, 1 or 2.
        launchJob(SuspendStateMachine(this, g5(SettingsField(this, 0), 17), null, 17))
        launchJob(SuspendStateMachine(this, SettingsField(this, 1), null, 18))
        launchJob(SuspendStateMachine(this, SettingsField(this, 2), null, 19))
        // On failure the chat view model's flag keeps whatever value it had.
        viewModelScope.launch {
            repository.fetchTwoFactorStatus().onSuccess {
                twoFactorOn.value = (it as TotpStatusResponse).enabled
            }
        }
    }

    /** Shows the app in [code] at once and keeps it as the account's language. */
    fun changeLanguage(code: String) {
        // The locale changes before the request, so the app switches language even if saving
        // fails. A failure shows only in errorState.
        localeManager.setLocale(code)
        save({ repository.updatePreferredLanguage(code) })
    }

    /**
     * The shown formality changes only after the server accepts it.
     */
    fun setFormality(formality: String) =
        save({ repository.updateFormality(formality) }) { state.value = state.value.copy(formality = formality) }

    fun savePersonalInstructions(instructions: List<String>) =
        save({ repository.updatePersonalInstructions(ArrayList(instructions)) }) {
            state.value = state.value.copy(personalInstructions = instructions)
        }

    /** Starts two-factor setup: the secret to enter in an authenticator app. */
    fun startTwoFactorSetup() {
        viewModelScope.launch {
            val secret = repository.fetchTotpSecret()
            // A null secret sets the error but is still stored, so the secret step stays hidden.
            if (secret == null) errorState.value = "Could not start two-factor setup"
            state.value = state.value.copy(twoFactorSecret = secret)
        }
    }

    /** Deletes the profile on the server, then forgets the session; [onDone] runs after both. */
    fun withdraw(onDone: () -> kotlin.Unit) =
        launchJob(SuspendStateMachine(this, object : v71 {
            override fun p(): Any {
                repository.session.clearSession()
                onDone()
                return kotlin.Unit
            }
        }, null, 20))

    private fun launchJob(job: SuspendStateMachine) {
        // The job is the launch block itself, so it is cancelled with the view model.
        viewModelScope.launch(block = job as suspend CoroutineScope.() -> kotlin.Unit)
    }

    /** Ends the session on the server (its answer is ignored), then [onDone] forgets it here. */
    fun signOut(onDone: () -> kotlin.Unit) {
        viewModelScope.launch {
            // The answer is not inspected: onDone runs once logout returns, succeeded or not.
            repository.logout()
            onDone()
        }
    }

    private fun <T> save(call: suspend () -> Result<T>, onSuccess: (T) -> kotlin.Unit = {}) {
        // Busy is raised and the old error cleared before the coroutine starts. Busy drops after
        // the call returns either way, and a failure's message, or null, becomes the error.
        loadingState.value = true
        errorState.value = null
        viewModelScope.launch {
            call().onSuccess(onSuccess).onFailure { errorState.value = it.message }
            loadingState.value = false
        }
    }
}

/** The commitment reminders: one periodic unique work, posting on its own notification channel. */
object ReminderScheduler {
    const val WORK_NAME = "commitment_reminders"
    const val CHANNEL_ID = "commitment_reminders"

    @JvmStatic
    fun schedule(context: Context, enabled: Boolean) {
        val work = WorkManager.getInstance(context)
        // Cancels by name whether or not the work was scheduled.
        if (!enabled) {
            work.cancelUniqueWork(WORK_NAME)
            return
        }
        // KEEP leaves an existing reminder as it is, so turning the switch on again does not
        // restart its clock. The first reminder comes a day after scheduling.
        work.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(ReminderWorker::class.java, 1, TimeUnit.DAYS).setInitialDelay(1, TimeUnit.DAYS).build())
    }
}

/** Posts the daily reminder to check in on one's commitments. */
class ReminderWorker(private val appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val locale = LocaleManager(appContext, JsonMapper())
        val manager = appContext.getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists is allowed, and then only its name is updated.
        manager.createNotificationChannel(NotificationChannel(ReminderScheduler.CHANNEL_ID,
            locale.t("reminders.channel"), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(appContext, ReminderScheduler.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(locale.t("reminders.title"))
            .setContentText(locale.t("reminders.body"))
            .setAutoCancel(true)
            .build()
        // The fixed id 1 makes each day's notification replace an unread one rather than stack.
        NotificationManagerCompat(appContext).notify(1, notification)
        return Result.success()
    }
}

/** The personal instructions' setter, under the name SuspendStateMachine's kind 18 casts it to. */
typealias zb3 = g81

/** What SuspendStateMachine's kinds 17-19 read into the settings: 0 the formality, 1 the personal instructions, 2 the voice instructions. */
class SettingsField(private val viewModel: SettingsViewModel, private val field: Int) : g81 {
    @Suppress("UNCHECKED_CAST")
    override fun f(p1: Any?): Any {
        val state = viewModel.state
        // Fields 0 and 1 pick formality and personal instructions, and any other value writes
        // voice instructions. The value's type must match, or the cast throws.
        state.value = when (field) {
            0 -> state.value.copy(formality = p1 as String)
            1 -> state.value.copy(personalInstructions = p1 as List<String>)
            else -> state.value.copy(voiceInstructions = p1 as String)
        }
        return kotlin.Unit
    }
}
