/*
 * A value that pairs a key with a label; toString returns only the label.
 */
package unnamed;

public final class NamedEntry extends EntryBase {
    public final String key;
    public final String label;

    public NamedEntry(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
