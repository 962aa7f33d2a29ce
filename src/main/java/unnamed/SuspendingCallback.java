package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallback extends CoroutineContinuation {
    public ScopeJob state;
    public Object result;
    public int label;
    public final FlowBuilder owner;

    public SuspendingCallback(FlowBuilder flowBuilder, Continuation continuation) {
        super(continuation);
        this.owner = flowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the high bit of label, then re-enters collect with
        // this same continuation to carry on from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
