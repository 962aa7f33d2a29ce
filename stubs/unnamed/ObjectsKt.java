package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's equality intrinsic under the name the decompiled files call. */
public final class ObjectsKt {
    private ObjectsKt() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
