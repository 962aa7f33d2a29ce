/*
 * Holds an rb2 set and three flags, with enabled starting true. clear() walks the set's occupied
 * slots and then calls a() on it.
 */
package unnamed;

public final class ObjectTracker implements q03 {
    public boolean dirty;
    public boolean pending;
    public final rb2 entries = new rb2();
    public boolean enabled = true;

    // Walks the occupied slots of the set, then clears it.
    public final void clear() {
        rb2 set = this.entries;
        Object[] keys = set.c_2;
        long[] metadata = set.a;
        // last is the index of the final metadata word to scan. With fewer than two words it is
        // negative, and the scan is skipped.
        int last = metadata.length - 2;
        if (last >= 0) {
            for (int group = 0; group <= last; group++) {
                long word = metadata[group];
                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                    // A full group has 8 slots. At group == last, group - last is 0, ~0 is -1, and
                    // -1 >>> 31 is 1, which gives 7; the walk then stops after this group.
                    int slotCount = 8 - ((~(group - last)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot is visited when the low byte of word is below 128. Shifting word
                        // right by 8 brings the next slot's byte down, and the slot maps to keys
                        // index group * 8 + slot.
                        if ((255 & word) < 128) {
                            int index = (group << 3) + slot;
                            Object value = keys[index];
                            if (value instanceof jb2) {
                                Object[] values = ((jb2) value).a;
                                int size = ((jb2) value).b;
                                for (int k = 0; k < size; k++) {
                                    Object o = values[k];
                                }
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == last) {
                    break;
                }
            }
        }
        set.a();
    }
}
