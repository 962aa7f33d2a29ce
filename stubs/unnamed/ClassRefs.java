package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name ClassRefs. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass<?> of(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass<?> kotlinClass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
