package unnamed;

/** Stand-in: kotlin's throw helpers under the name Failures; each throws the library's exception. */
public final class Failures {
    private Failures() {
    }

    /** throw IllegalStateException(message). */
    public static Void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** throw KotlinNothingValueException(). */
    public static Void nothingValue() {
        throw new kotlin.KotlinNothingValueException();
    }

    /** throw NoWhenBranchMatchedException(). */
    public static Void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
