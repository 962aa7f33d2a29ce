/*
 * Keeps the contact picker's screen state in a mutable store and exposes it read-only through
 * stateFlow. The constructor seeds the state with the session's user name and starts a coroutine
 * that is given that name. selectMode switches between assessing oneself and assessing a contact.
 * It clears the contact for SELF and starts a contact load when CONTACT is picked while hasLoaded
 * is false.
 */
package unnamed;

import ai.synelor.app.data.locale.LocaleManager;
import kotlin.collections.CollectionsKt;

public final class ContactPickerViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final Settings settings;
    public final LocaleManager localeManager;
    public final MutableStateStore state;
    public final StateStore stateFlow;
    public boolean hasLoaded;

    public ContactPickerViewModel(NotificationProvider sessionStore, RemoteDataSource repository, Settings settings, LocaleManager localeManager) {
        this.repository = repository;
        this.settings = settings;
        this.localeManager = localeManager;
        this.state = StateStores.create(new ContactPickerState("", CollectionsKt.emptyList(), AssessmentOwner.SELF, null, "", SyncStatus.IDLE, null, false, null));
        this.stateFlow = CommonUtils.asReadOnly(this.state);

        String savedUserName = sessionStore.getText();
        // A missing saved name becomes an empty string, so the state never holds null for the user
        // name here.
        String userName = savedUserName != null ? savedUserName : "";
        MutableStateStore mutableStateFlow = this.state;
        mutableStateFlow.update(null, ContactPickerState.copy((ContactPickerState) mutableStateFlow.getValue(), userName, null, null, null, null, null, null, false, null, 510));

        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, new SuspendStateMachine(this, userName, null, (byte) 9), 3);
    }

    public final void clearLoading() {
        MutableStateStore mutableStateFlow = this.state;
        // Only the sync status is reset to IDLE; the other arguments passed as null or false leave
        // the existing selection untouched.
        mutableStateFlow.update(null, ContactPickerState.copy((ContactPickerState) mutableStateFlow.getValue(), null, null, null, null, null, SyncStatus.IDLE, null, false, null, 415));
    }

    public final void selectMode(AssessmentOwner owner) {
        MutableStateStore mutableStateFlow = this.state;
        // Choosing SELF drops any selected contact id and name; any other owner keeps the current
        // ones. The sync status goes back to IDLE either way.
        mutableStateFlow.update(null, ContactPickerState.copy((ContactPickerState) mutableStateFlow.getValue(), null, null, owner, owner == AssessmentOwner.SELF ? null : ((ContactPickerState) mutableStateFlow.getValue()).contactId, owner == AssessmentOwner.SELF ? "" : ((ContactPickerState) mutableStateFlow.getValue()).contactName, SyncStatus.IDLE, null, false, null, 387));
        // The contact load starts only for CONTACT and only while hasLoaded is false.
        if (owner == AssessmentOwner.CONTACT && !this.hasLoaded) {
            Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, new ContactLoader(this, null, (byte) 2), 3);
        }
    }
}
