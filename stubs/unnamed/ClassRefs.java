package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: Kotlin's class-reference lookup (Reflection.getOrCreateKotlinClass); the container's type keys. */
public class ClassRefs {
    public static <T> KClass<T> of(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
