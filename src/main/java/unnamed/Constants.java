/*
 * Holds one shared Sentinel instance, created with argument 0.
 */
package unnamed;

public abstract class Constants {
    public static final Sentinel defaultValue = new Sentinel(0);
}
