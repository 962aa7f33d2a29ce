/*
 * Collects an upstream flow through an action that wraps the downstream collector. The action is
 * given this flow, so it can read the transform and combiner, and a per-collection slot it shares
 * during that collection.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TransformingFlow implements Flow2 {
	public final Flow2 flow;
	public final Function1 transform;
	public final Function2 combiner;

	/**
	 * @param flow     {@link Flow2}
	 * @param transform {@link Function}
	 * @param combiner {@code Function2}
	 */
	public TransformingFlow(
		Flow2 flow,
		Function1 transform,
		Function2 combiner
	) {
		super();
		this.flow = flow;
		this.transform = transform;
		this.combiner = combiner;
	}

	@Override
	public final Object collect(EventSink collector, Continuation continuation) {
		Ref.ObjectRef ref = new Ref.ObjectRef();
		// The slot starts at the no-value marker, so each collection begins without a value held
		// from an earlier one.
		ref.element = Markers.NO_VALUE;
		ResumableAction action = new ResumableAction(this, ref, collector);
		Object result = flow.collect(action, continuation);
		// Passes the suspension marker through when the upstream suspended; otherwise collection
		// has finished and Unit is returned.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
