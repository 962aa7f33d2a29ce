/*
 * Runs one of five small actions against a shared holder object when invoked as a one-argument
 * suspend function. The byte kind chosen at construction selects the action; invoke builds a fresh
 * copy bound to the caller's continuation and runs its body at once, so each call finishes without
 * suspending and returns Unit. Kinds 0 to 3 act on a Holder, clearing its pending flag, starting
 * it, completing it with its current pending value, or finishing it; every other kind hides a
 * ViewHolder's visible state.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final byte kind;
    public final Object target;

    public ActionContinuation(Object holder, Continuation continuation, byte kind) {
        // Arity 1 matches the single continuation argument that invoke receives.
        super(1, continuation);
        this.kind = kind;
        this.target = holder;

    }

    @Override
    public final Object invoke(Object p) {
        byte b = kind;
        Unit a = Unit.INSTANCE;
        Object o = target;
        Continuation continuation = (Continuation) p;
        // The argument is the caller's continuation; the new instance keeps the same kind and
        // target, so invokeSuspend takes the matching branch.
        switch (b) {
            case 0 : {
	            return new ActionContinuation((Holder) o, continuation, (byte) 0).invokeSuspend(a);
            }
            case 1 : {
	            return new ActionContinuation((Holder) o, continuation, (byte) 1).invokeSuspend(a);
	        }
            case 2 : {
	            return new ActionContinuation((Holder) o, continuation, (byte) 2).invokeSuspend(a);
	        }
            case 3: {
	            return new ActionContinuation((Holder) o, continuation, (byte) 3).invokeSuspend(a);
	        }
            default : {
                return new ActionContinuation((ViewHolder) o, continuation, (byte) 4).invokeSuspend(a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = kind;
        Unit a = Unit.INSTANCE;
        Object holder = target;
        switch (b) {
            case 0 : {
                // Rethrows if the resumed result carries a failure, before any holder state is
                // touched.
                ResultKt.throwOnFailure(result);
                ((Holder) holder).pending = false;

                return a;
            }
           case 1 : {
                ResultKt.throwOnFailure(result);
                ((Holder) holder).start();

                return a;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                Holder formStep = (Holder) holder;
	            formStep.complete(formStep.pending);

                return a;
            }
            case 3 : {
                ResultKt.throwOnFailure(result);
                ((Holder) holder).finish();

                return a;
            }
            default : {
                ResultKt.throwOnFailure(result);
                ((ViewHolder) holder).state.visible.setValue(Boolean.FALSE);

                return a;
            }
        }
    }
}
