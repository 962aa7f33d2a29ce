/*
 * Two-valued state enum, PENDING then FAILED, exposing a cached entries list in declaration order.
 */
package ai.synelor.app.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JournalSyncState {
    PENDING,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
