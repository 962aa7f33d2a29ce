/*
 * Base for flow operators that collect a FlowSource, held in the field downstream, and can move
 * that collection into the operator's flowContext. collect takes shortcuts only when capacity is
 * -3. If merging flowContext into the caller's context changes nothing, it collects the source
 * directly. If the element under ComposeDefaults.KEY is unchanged, it collects undispatched in the
 * merged context. Every other case goes through the channel-based superclass. collectTo feeds a
 * producer channel through collectDelegate, which subclasses may override.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectingFlowOperator extends ChannelFlowBase {

  public final FlowSource downstream;

  public CollectingFlowOperator(FlowSource downstream, ContextMap context, int capacity, OverflowStrategy operator) {
    super(context, capacity, operator);
    this.downstream = downstream;
  }

  @Override
  public final Object collect(EventSink collector, Continuation continuation) {
    Object result;
    // Only capacity -3 takes the shortcuts below; any other value goes straight to super.collect.
    if (capacity == -3) {
      ContextMap context = continuation.getContext();
      ContextMap newContext;
      // The result of the fold chooses how flowContext is merged: a plain plus when it is false,
      // and ContextFolding.foldCopies otherwise.
      if (!(Boolean)
          flowContext.fold(new ComposeSetter((byte) 25), Boolean.FALSE)) {
        newContext =
            context.plus(flowContext);
      } else {
        newContext = ContextFolding.foldCopies(context, flowContext, false);
      }
      // Equal contexts mean there is nothing to switch, so the source is collected in the caller's
      // own coroutine.
      if (Intrinsics.areEqual(newContext,
          context)) {
        result = collectDelegate(collector, continuation);
        if (result ==
            CoroutineSingletons.COROUTINE_SUSPENDED) {
          return result;
        }
        return Unit.INSTANCE;
      } else {
        ComposeDefaults compat = ComposeDefaults.KEY;
        // Same dispatcher: collect in the new context without redispatching
        if (Intrinsics.areEqual(newContext.get(compat),
            context.get(compat))) {
          ContextMap collectorContext = continuation.getContext();
          // A collector that is not already a SuspendAction or a ChannelSink is wrapped with the
          // caller's context before being handed to the merged context.
          if (!(collector instanceof SuspendAction) &&
              !(collector instanceof ChannelSink)) {
            collector =
                new ResumableAction(collector, collectorContext);
          }
          FlowCollectLambda block = new FlowCollectLambda(this, null, (byte) 15);
          result = UndispatchedCalls.withContextUndispatched(newContext, collector,
              ToolList.threadContextElements(newContext),
              block, continuation);
          if (result ==
              CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
          }
          return Unit.INSTANCE;
        }
      }
    }
    // Reached when the capacity differs or the KEY element changed; the superclass handles
    // collection through its channel.
    result = super.collect(collector, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object collectTo(ProducerChannel channel, Continuation continuation) {
    // Wraps the channel in a SuspendAction so that every value from the source is sent to it.
    Object result =
        collectDelegate(new SuspendAction(channel), continuation);
    if (result ==
        CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public Object collectDelegate(EventSink collector, Continuation continuation) {
    Object result =
        downstream.collect(collector, continuation);
    // Each method passes COROUTINE_SUSPENDED back unchanged so the caller suspends, and otherwise
    // returns Unit.
    if (result ==
        CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final String toString() {
    return downstream + " -> " + super.toString();
  }
}
