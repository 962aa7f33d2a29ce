package unnamed;

/** Stand-in: kotlin's COROUTINE_SUSPENDED marker under the name CoroutineMarker; the field is kotlin's own marker. */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
