/*
 * Implements aj2 by returning the given kg0 reference itself, unchanged.
 */
package unnamed;

public final class IdentityTransform implements aj2 {
    @Override
    public final kg0 a(kg0 input) {
        return input;
    }
}
