/*
 * Holds one SharedInstances and one SharedHelper, both created eagerly when the class first loads.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstances INSTANCE;
    public static final SharedHelper HELPER;

    static {
        INSTANCE = new SharedInstances();
        HELPER = new SharedHelper();
    }
}
