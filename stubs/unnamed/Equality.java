package unnamed;

/** Stand-in: Intrinsics.areEqual under the name Equality; the same as ObjectsKt.areEqual. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectsKt.areEqual(first, second);
    }
}
