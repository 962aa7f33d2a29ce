package unnamed;

/** Stand-in: Intrinsics.areEqual under the name EqualityHelpers; the same as ObjectsKt.areEqual. */
public final class EqualityHelpers {
    private EqualityHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectsKt.areEqual(first, second);
    }
}
