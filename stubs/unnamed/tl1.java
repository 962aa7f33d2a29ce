package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in: the kotlinx.coroutines member of the merged minified class tl1 (I: Flow.first(predicate));
 * hands on to kotlinx.coroutines.flow. Its other members (material3 buttons, remembered
 * composable lambdas, effects) belong to the UI stand-in.
 */
public final class tl1 {
    private tl1() {
    }

    /** flow.first(predicate): the first value the predicate accepts. */
    @SuppressWarnings("unchecked")
    public static Object I(Object flow, Object predicate, Continuation<?> continuation) {
        return FlowKt.first((Flow<Object>) flow, (Function2<Object, Continuation<? super Boolean>, Object>) predicate, (Continuation<Object>) continuation);
    }
}
