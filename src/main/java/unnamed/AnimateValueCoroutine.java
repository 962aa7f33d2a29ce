/*
 * Suspend block that scrolls a ScrollTarget by a fixed delta and records how much of it the target
 * consumed. Each invoke builds a fresh copy through create, binds the scope as receiver and runs
 * the body at once; the consumed amount goes into the shared FloatRef, where the caller can read
 * it afterwards.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class AnimateValueCoroutine extends SuspendBlock implements Function2 {
    public Object receiver;
    public final Ref.FloatRef target;
    public final float delta;

    public AnimateValueCoroutine(Ref.FloatRef target, float delta, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.delta = delta;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollTarget scope = (ScrollTarget) obj;
        AnimateValueCoroutine coroutine = (AnimateValueCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        AnimateValueCoroutine coroutine = new AnimateValueCoroutine(this.target, this.delta, continuation);
        coroutine.receiver = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ScrollTarget scope = (ScrollTarget) this.receiver;
        ResultChecks.throwOnFailure(obj);
        // The amount scrollBy returns, not delta itself, is what gets stored in target.
        float consumed = scope.scrollBy(this.delta);
        this.target.element = consumed;
        return Unit.INSTANCE;
    }
}
