package unnamed;

/** Stand-in: the outlined throw of an unsupported AutoCloseable (androidx's AutoCloseable backport). */
public final class Guards {
    private Guards() {
    }

    public static void fail() {
        throw new IllegalArgumentException("Unsupported closeable");
    }
}
