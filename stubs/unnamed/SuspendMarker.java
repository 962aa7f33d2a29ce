package unnamed;

/** Stand-in: kotlin's COROUTINE_SUSPENDED marker under the name SuspendMarker; the field is kotlin's own marker. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
