/*
 * Continuation used by SuspendingSource.process. On resumption it stores the result, sets the sign
 * bit of label, and calls owner.process again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends CoroutineContinuation {

  public Object result;

  public int label;

  public final SuspendingSource owner;

  public ResultContinuation(SuspendingSource owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the high bit marks this call as a resumption and leaves the other label bits as they
    // were.
    this.label |= Integer.MIN_VALUE;
    return owner.process(null, this);
  }
}
