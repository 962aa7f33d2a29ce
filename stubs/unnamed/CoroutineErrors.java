package unnamed;

/** Stand-in: the coroutine runtime's throw-an-IllegalStateException helper. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static Void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
