package ai.synelor.app.data.model;

import unnamed.EnumEntries;
import unnamed.ToolList;

public enum JournalSyncState {
    PENDING,
    FAILED;

    /**
     * Built once, so getEntries avoids the array copy that values() makes on each call.
     */
    private static final EnumEntries $ENTRIES = ToolList.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
