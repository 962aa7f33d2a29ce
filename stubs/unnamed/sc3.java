package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in: kotlinx.coroutines' SharedFlowImpl.collect under its minified name; hands on to the flow's collect. */
public final class sc3 {
    private sc3() {
    }

    /** flow.collect(collector). */
    @SuppressWarnings("unchecked")
    public static Object j(Object flow, Object collector, Continuation<?> continuation) {
        return ((Flow<Object>) flow).collect((FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}
