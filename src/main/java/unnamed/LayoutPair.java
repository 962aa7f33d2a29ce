package unnamed;

/**
 * Holds an ic1 as first and a kz2 as second, both fixed at construction.
 */
public final class LayoutPair {
    public final ic1 first;
    public final kz2 second;

    public LayoutPair(ic1 first, kz2 second) {
        this.first = first;
        this.second = second;
    }
}
