/*
 * A concrete subclass that adds nothing to BaseComponent's behaviour.
 */
package unnamed;

public final class DefaultComponent extends BaseComponent {
}
