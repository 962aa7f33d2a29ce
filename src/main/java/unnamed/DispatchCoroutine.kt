/*
 * A suspend block that sends one DispatchTask, built from callback and the two flags, through
 * target.dispatch. create copies the captured values into a fresh instance each time it is
 * invoked.
 */
package unnamed

import kotlin.coroutines.Continuation

class DispatchCoroutine(
	completion: Continuation<Any?>?,
	val callback: ValueListener,
	val target: DispatchTarget,
	val requestFlag: Boolean,
	val optionFlag: Boolean
) : SuspendBlock(2, completion), TwoArgCall<TaskScope, Continuation<Any?>, Any?>
{
	var started = false

	override fun invoke(scope: TaskScope, completion: Continuation<Any?>): Any?
	{
		return (create(completion, scope) as DispatchCoroutine).invokeSuspend(Unit)
	}

	override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>
	{
		return DispatchCoroutine(completion, callback, target, requestFlag, optionFlag)
	}

	override fun invokeSuspend(result: Any?): Any?
	{
		// When the block resumes after dispatch has suspended, started is already set, so the
		// result is passed back instead of dispatching a second time.
		if (started) return result
		// The flags are given in the order optionFlag, requestFlag, which is the reverse of the
		// constructor's order.
		val task = DispatchTask(null, callback, target, optionFlag, requestFlag)
		started = true
		return target.dispatch(requestFlag, task, this)
	}
}
