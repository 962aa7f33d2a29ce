package unnamed;

/**
 * A Kotlin function type whose apply takes five untyped arguments and returns an untyped result.
 */
public interface FiveArgFunction extends kotlin.Function<Object> {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
