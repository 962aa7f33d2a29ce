/*
 * Continuation state for a suspended call. On resume, u stores the result, sets label's sign bit
 * and re-enters q01.i with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ah0 {
    public AuthUiState collector;

    public tr2 flow;

    public int label;

    public Object result;

    public CollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return q01.i(null, null, this);
    }
}
