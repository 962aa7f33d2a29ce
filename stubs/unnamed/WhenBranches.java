// Stand-in: kotlin's NoWhenBranchMatchedException thrower (an exhaustive when with no matching branch).
package unnamed;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch(Object value) {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
