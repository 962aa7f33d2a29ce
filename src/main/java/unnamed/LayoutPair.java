package unnamed;

/**
 * Stores both references as passed, with no null checks.
 */
public final class LayoutPair {
    public final ic1 first;
    public final kz2 second;

    public LayoutPair(ic1 ic1Var, kz2 kz2Var) {
        this.first = ic1Var;
        this.second = kz2Var;
    }
}
