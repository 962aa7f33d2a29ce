package unnamed;

/** Stand-in: kotlin.jvm.functions.Function0 under the name Coroutine; the same interface as v71 (p is its invoke). */
public interface Coroutine extends v71 {
}
