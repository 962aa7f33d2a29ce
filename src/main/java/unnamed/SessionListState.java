/*
 * An immutable snapshot of a list screen: the sessions, the selected ids, the loading, selection
 * and deleting flags, and an optional error. Updates go through copy, which builds a new instance.
 * equals and hashCode cover all six fields, so two snapshots with the same contents compare equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class SessionListState {
    /**
     * May be null. equals, hashCode and copy all accept that.
     */
    public final String error;
    public final boolean isDeleting;
    public final boolean isLoading;
    public final boolean isSelectionMode;
    public final Set selectedIds;
    public final List sessions;

    /**
     * Stores the arguments as given, with no null checks. Only copy checks sessions and
     * selectedIds.
     */
    public SessionListState(List sessions, boolean isLoading, boolean isSelectionMode, Set selectedIds, boolean isDeleting, String error) {
        this.sessions = sessions;
        this.isLoading = isLoading;
        this.isSelectionMode = isSelectionMode;
        this.selectedIds = selectedIds;
        this.isDeleting = isDeleting;
        this.error = error;
    }

    public SessionListState(String error, int mask) {
        // Starts with an empty list and an empty set and all flags false. Bit 32 set in mask forces error to null;
        // otherwise error is the one given.
        this(Collections.emptyList(), false, false, Collections.emptySet(), false, (mask & 32) != 0 ? null : error);
    }

    /**
     * Each set bit in mask keeps the current field: 1 sessions, 2 isLoading, 4 isSelectionMode, 8
     * selectedIds, 16 isDeleting, 32 error. For example, 62 replaces only sessions.
     */
    public static SessionListState copy(SessionListState sessionListState, List list, boolean z, boolean z2, Set set, boolean z3, String str, int mask) {
        if ((mask & 1) != 0) {
            list = sessionListState.sessions;
        }
        List sessions = list;
        if ((mask & 2) != 0) {
            z = sessionListState.isLoading;
        }
        boolean isLoading = z;
        if ((mask & 4) != 0) {
            z2 = sessionListState.isSelectionMode;
        }
        boolean isSelectionMode = z2;
        if ((mask & 8) != 0) {
            set = sessionListState.selectedIds;
        }
        Set selectedIds = set;
        if ((mask & 16) != 0) {
            z3 = sessionListState.isDeleting;
        }
        boolean isDeleting = z3;
        if ((mask & 32) != 0) {
            str = sessionListState.error;
        }
        // These checks run after the mask is applied. A null list or set passed where the bit
        // keeps the current value is ignored, but a null replacement throws NullPointerException.
        sessions.getClass();
        selectedIds.getClass();
        return new SessionListState(sessions, isLoading, isSelectionMode, selectedIds, isDeleting, str);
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
        // Intrinsics.areEqual treats two nulls as equal, so two states with no error match. The
        // flags are compared with ==.
        return Intrinsics.areEqual(this.sessions, sessionListState.sessions) && this.isLoading == sessionListState.isLoading && this.isSelectionMode == sessionListState.isSelectionMode && Intrinsics.areEqual(this.selectedIds, sessionListState.selectedIds) && this.isDeleting == sessionListState.isDeleting && Intrinsics.areEqual(this.error, sessionListState.error);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds sessions, isLoading, isSelectionMode, selectedIds and isDeleting in that order
        // through Strings.i with the multiplier 31, then adds the error's hash, or 0 when it is
        // null.
        int result = Strings.i((this.selectedIds.hashCode() + Strings.i(Strings.i(this.sessions.hashCode() * 31, 31, this.isLoading), 31, this.isSelectionMode)) * 31, 31, this.isDeleting);
        String str = this.error;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // The label printed is SessionListUiState, so logs show that name.
        return "SessionListUiState(sessions=" + this.sessions + ", isLoading=" + this.isLoading + ", isSelectionMode=" + this.isSelectionMode + ", selectedIds=" + this.selectedIds + ", isDeleting=" + this.isDeleting + ", error=" + this.error + ")";
    }
}
