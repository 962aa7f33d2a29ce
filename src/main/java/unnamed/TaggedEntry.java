/*
 * A concrete TaggedBase built from a string and a byte tag.
 */
package unnamed;

public final class TaggedEntry extends TaggedBase {
    public TaggedEntry(String str, byte tag) {
        super(str, tag);
    }
}
