/*
 * A rh1 subclass that adds one mutable long field, selectionRange.
 */
package unnamed;

public final class SelectionState extends rh1 {
    public long selectionRange;
}
