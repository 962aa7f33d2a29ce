/*
 * Key type whose instances are all equal to each other and to nothing else, with one constant hash
 * code, so any instance finds the same slot in a hash lookup.
 */
package unnamed;

public final class StatelessKey implements KeyMarker {

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else {
      result = other instanceof StatelessKey;
    }
    if (result) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return 1036831949;
  }
}
