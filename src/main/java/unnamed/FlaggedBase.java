/*
 * Abstract BaseComponent that adds a mutable enabled flag, which is false until set.
 */
package unnamed;

public abstract class FlaggedBase extends BaseComponent {

  public boolean enabled;

  public FlaggedBase() {
    super();
  }
}
