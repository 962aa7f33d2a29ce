/*
 * Read-only map entry that also carries prev and next links and a marked flag, so it can sit in a
 * doubly linked list. Two entries are equal when their keys are equal and their values are the
 * same object. hashCode is key hash times 31 plus value hash. setValue always throws, so the value
 * never changes after construction.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode implements Map.Entry, ReadOnlyMarker {

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof MapEntryNode) {
      MapEntryNode entry = (MapEntryNode) other;
      if (key.equals(entry.key)) {
        return value == entry.value;
      }
    }
    return false;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    // For example, a key hash of 2 and a value hash of 5 give 67; a null key or value throws
    // NullPointerException here.
    return (key.hashCode() * 31) + value.hashCode();
  }

  @Override
  public final Object setValue(Object newValue) {
    throw new UnsupportedOperationException(
        "Operation is not supported for read-only collection");
  }

  @Override
  public final String toString() {
    return "Entry(key=" + key + ", value=" + value + ')';
  }

  public final EntryKey key;

  public final EntryValue value;

  public MapEntryNode prev;

  public MapEntryNode next;

  public boolean marked;

  public MapEntryNode(EntryKey key, EntryValue value) {
    super();
    this.key = key;
    this.value = value;
  }
}
