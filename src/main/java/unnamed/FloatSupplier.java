package unnamed;

/**
 * Supplies a float on demand through its single get method.
 */
public interface FloatSupplier {
    float get();
}
