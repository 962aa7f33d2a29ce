/*
 * Holds two EdgeInsets values, first and second, fixed once by the constructor.
 */
package unnamed;

public final class ColorPair {
    public final EdgeInsets first;
    public final EdgeInsets second;

    public ColorPair(EdgeInsets first, EdgeInsets second) {
        this.first = first;
        this.second = second;
    }
}
