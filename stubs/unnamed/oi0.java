package unnamed;

/** Stand-in: kotlin's COROUTINE_SUSPENDED marker under the name oi0; the field is kotlin's own marker. */
public final class oi0 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private oi0() {
    }
}
