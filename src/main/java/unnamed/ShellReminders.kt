package unnamed

import ai.synelor.app.AlchemyApplication
import kotlinx.coroutines.flow.FlowCollector

/**
 * The reminders setting as the application follows it from its start (NotificationCollector's kind 0, which
 * waits on that file's other kinds): on schedules the reminders with the current setting; off cancels the
 * pending work and removes the reminders already posted on their channel.
 */
class ReminderSettingCollector(private val app: AlchemyApplication, private val settings: SettingsHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            ReminderScheduler.schedule(app, settings.repository.remindersEnabled.value as Boolean)
            return
        }
        ReminderScheduler.schedule(app, false)
        ReminderScheduler.removePosted(app)
    }
}
