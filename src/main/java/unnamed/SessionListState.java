package unnamed;

import java.util.List;
import java.util.Set;
import java.util.Collections;

/**
 * Holds the list and set as passed, so callers should not mutate them afterwards.
 */
public final class SessionListState {
    public final String error;
    public final boolean isDeleting;
    public final boolean isLoading;
    public final boolean isSelectionMode;
    public final Set selectedIds;
    public final List sessions;

    public SessionListState(List list, boolean z, boolean z2, Set set, boolean z3, String str) {
        this.sessions = list;
        this.isLoading = z;
        this.isSelectionMode = z2;
        this.selectedIds = set;
        this.isDeleting = z3;
        this.error = str;
    }

    public SessionListState(String str, int i) {
        // Starts with an empty list and an empty set and all flags false. Bit 32 set in i forces error to null;
        // otherwise error is str.
        this(Collections.emptyList(), false, false, Collections.emptySet(), false, (i & 32) != 0 ? null : str);
    }

    /**
     * Each set bit in i keeps the current field: 1 sessions, 2 isLoading, 4 isSelectionMode, 8
     * selectedIds, 16 isDeleting, 32 error. For example, 62 replaces only sessions.
     */
    public static SessionListState copy(SessionListState sessionListState, List list, boolean z, boolean z2, Set set, boolean z3, String str, int i) {
        if ((i & 1) != 0) {
            list = sessionListState.sessions;
        }
        List list2 = list;
        if ((i & 2) != 0) {
            z = sessionListState.isLoading;
        }
        boolean z4 = z;
        if ((i & 4) != 0) {
            z2 = sessionListState.isSelectionMode;
        }
        boolean z5 = z2;
        if ((i & 8) != 0) {
            set = sessionListState.selectedIds;
        }
        Set set2 = set;
        if ((i & 16) != 0) {
            z3 = sessionListState.isDeleting;
        }
        boolean z6 = z3;
        if ((i & 32) != 0) {
            str = sessionListState.error;
        }
        // Sessions and selectedIds must be non-null and throw otherwise. Error may be null.
        list2.getClass();
        set2.getClass();
        return new SessionListState(list2, z4, z5, set2, z6, str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionListState)) {
            return false;
        }
        SessionListState sessionListState = (SessionListState) obj;
        return ObjectsKt.h(this.sessions, sessionListState.sessions) && this.isLoading == sessionListState.isLoading && this.isSelectionMode == sessionListState.isSelectionMode && ObjectsKt.h(this.selectedIds, sessionListState.selectedIds) && this.isDeleting == sessionListState.isDeleting && ObjectsKt.h(this.error, sessionListState.error);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Must cover the same fields as equals. A null error adds 0.
        int iI = Strings.i((this.selectedIds.hashCode() + Strings.i(Strings.i(this.sessions.hashCode() * 31, 31, this.isLoading), 31, this.isSelectionMode)) * 31, 31, this.isDeleting);
        String str = this.error;
        return iI + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SessionListUiState(sessions=" + this.sessions + ", isLoading=" + this.isLoading + ", isSelectionMode=" + this.isSelectionMode + ", selectedIds=" + this.selectedIds + ", isDeleting=" + this.isDeleting + ", error=" + this.error + ")";
    }
}
