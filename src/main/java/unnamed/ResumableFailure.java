/*
 * Exceptional result with a volatile int field, _resumed$volatile, that is accessed through Unsafe
 * at RESUMED_OFFSET. The offset is looked up once in the static initializer.
 */
package unnamed;

public final class ResumableFailure extends ExceptionalResult {

  // Field offset of _resumed$volatile for atomic access
  public static final long RESUMED_OFFSET;

  private volatile int _resumed$volatile;

  public ResumableFailure(Throwable cause, boolean originalCancel) {
    super(cause, originalCancel);
  }

  /**
   * Rethrows any Throwable unwrapped through an unchecked generic cast; it is declared to return
   * RuntimeException so that callers can write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
      throws
      T {
    throw
        (T) throwable;
  }

  static {
    try {
      RESUMED_OFFSET =
          UnsafeHolder.UNSAFE
          .objectFieldOffset(
              ResumableFailure.class.getDeclaredField("_resumed$volatile"));
    } catch (Throwable t) {
      // A missing field fails class initialization with the original exception.
      throw rethrow(t);
    }
  }
}
