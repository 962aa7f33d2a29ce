/*
 * Account and contact types that SuspendStateMachine's kinds drive. Account events go from
 * AccountEventBus to an l2 collector. Profile refreshes call fetchProfile on AccountManager's
 * profileApi, and applyProfile is the only writer of profile. Contact submits go through
 * ContactService before the view model reloads.
 */
package unnamed

import ai.synelor.app.data.model.UserProfile
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// The app classes that SuspendStateMachine's kinds 2, 3 and 21 name, with only the members those kinds
// call.

/** The account's events; kind 2 collects them into the account manager through l2. */
class AccountEventBus {
    /**
     * A shared flow with no replay, so events emitted before kind 2 starts collecting are not
     * delivered to it.
     */
    val events = MutableSharedFlow<Any?>()
}

/** The signed-in account: kind 3 refreshes its profile through profileApi, refreshing guarding the refresh. */
class AccountManager(val profileApi: ApiService) {
    /**
     * Starts false, so the first refresh finds none running; because it is atomic, several
     * coroutines can test and set it at once.
     */
    val refreshing = AtomicBoolean(false)
    var profile: UserProfile? = null
        private set

    fun applyProfile(profile: UserProfile) {
        this.profile = profile
    }
}

/** getProfile as kind 3 calls it (continuation-passing form). */
fun ApiService.fetchProfile(continuation: Continuation<*>): Any? = suspendCall(continuation) { getProfile() }

/** Kind 2's collector of the account's events; it ignores each event. */
class l2(private val manager: AccountManager, @Suppress("unused") private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/** A contact's actions: kind 21 submits the contact through contactService, then reloads. */
abstract class ContactActionsViewModel : androidx.lifecycle.ViewModel() {
    abstract val contactService: ContactService
    abstract fun reload()
}

/** Submits a contact (continuation-passing form; the call answers with a Result). */
fun interface ContactService {
    fun submit(contactId: String, continuation: Continuation<*>): Any?
}
