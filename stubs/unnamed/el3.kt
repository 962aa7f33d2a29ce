// Stand-in: kotlin's SuspendLambda under its minified name. A real
// kotlin.coroutines.jvm.internal.SuspendLambda (so resumption, interception and the
// COROUTINE_SUSPENDED marker are kotlin's own); r (el3Members) is create with its arguments
// swapped and u is invokeSuspend on the raw result.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

abstract class el3(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), el3Members {

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        r(completion as Continuation<Any?>, value) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        r(completion as Continuation<Any?>, null) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = u(result.value)
}
