/*
 * Keeps the pending-journal screen state in a mutable store exposed read-only as uiStateFlow, and
 * starts two JournalCoroutine jobs on the view-model scope when built. Pending entries are looked
 * up by a negative id computed from their client id. The remaining getters hand the repository,
 * sync manager, syncer and state store to the JournalViewModel interface.
 */
package unnamed;

import ai.synelor.app.data.model.PendingJournalEntry;

import android.content.Context;
import kotlin.collections.CollectionsKt;

/**
 * ViewModel holding the state of the pending journal entries.
 */
public final class PendingJournalViewModel extends BaseViewModel implements JournalViewModel {
    public final JournalRepository journalRepository;
    public final SyncManager syncManager;
    public final NotificationProvider session;
    public final JournalSyncer journalSyncer;
    public final Context context;
    public final MutableStateStore uiState;
    public final StateStore uiStateFlow;
    public String searchQuery;

    public PendingJournalViewModel(JournalRepository journalRepository, SyncManager syncManager, JournalSyncer journalSyncer, NotificationProvider session, Context context) {
        this.journalRepository = journalRepository;
        this.syncManager = syncManager;
        this.journalSyncer = journalSyncer;
        this.session = session;
        this.context = context;
        this.uiState = StateStores.create(new PendingJournalState(CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0, false, "", null, null, "", null, "", null, null, false, null, false, null, false, null, null));
        this.uiStateFlow = CommonUtils.asReadOnly(this.uiState);

        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, new JournalCoroutine(this, null, (byte) 0), 3);
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, new JournalCoroutine(this, null, (byte) 1), 3);
    }

    // Pending entries are addressed by a negative id derived from the hash of their client id.
    public final PendingJournalEntry findByClientHash(int hash) {
        // Derived ids always lie between -1 and -2147483646, so zero or any positive value cannot
        // match.
        if (hash >= 0) return null;
        for (Object o : ((PendingJournalState) this.uiState.getValue()).pending) {
            PendingJournalEntry e = (PendingJournalEntry) o;
            // Masking the sign bit gives 0..2147483647, and the modulo plus one gives
            // 1..2147483646, which is then negated. Example: a hash of 5 gives -6, and 2147483646
            // wraps to 0 and gives -1.
            int h = e.getClientId().hashCode() & 0x7fffffff;
            if (-((h % 0x7FFFFFFE) + 1) == hash) {
                // The first match wins when two client ids map to the same id; no match returns
                // null.
                return e;
            }
        }
        return null;
    }

    @Override public SyncManager getStateSource() { return syncManager; }
    @Override public JournalEvents getEventSource() { return journalSyncer; }
    @SuppressWarnings("unchecked")
    @Override public kotlinx.coroutines.flow.MutableStateFlow<PendingJournalState> getUiState() { return (kotlinx.coroutines.flow.MutableStateFlow) uiState; }
    @Override public JournalRepository getRepository() { return journalRepository; }
}
