package unnamed;

/**
 * Stores both references as passed, with no null checks.
 */
public final class ColorPair {
    public final EdgeInsets first;
    public final EdgeInsets second;

    public ColorPair(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        this.first = edgeInsets;
        this.second = edgeInsets2;
    }
}
