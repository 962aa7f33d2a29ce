/*
 * Holds small function objects that AuthInterceptor passes around. One calls proceed on a captured
 * chain, one runs a request on the interceptor's standalone client, and one builds that client.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The request runners AuthInterceptor hands its re-sign-in: kind 1 is the function reference
 * Chain::proceed (the retry goes down the same chain), kind 11 of CallLambda runs the request on
 * the interceptor's own client.
 */
final class AuthInterceptorCalls {
    private AuthInterceptorCalls() {
    }
}

/** A bound function reference; kind 1: Chain.proceed(Request). */
final class MethodReference implements Function1<Object, Object> {
    private final Object receiver;

    MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        // Only the receiver is kept; the other arguments are accepted and dropped.
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object request) {
        // The receiver must be a Chain and the argument a Request, or the casts throw
        // ClassCastException.
        return ((Chain) receiver).proceed((Request) request);
    }
}

/** Kind 11: runs a request on AuthInterceptor's standalone client (no interceptors). */
final class CallLambda implements Function1<Object, Object> {
    private final AuthInterceptor interceptor;

    CallLambda(AuthInterceptor interceptor, byte kind) {
        this.interceptor = interceptor;
    }

    @Override
    public Object invoke(Object request) {
        // The interceptor is passed explicitly because executeStandalone is called in static form.
        return AuthInterceptor.executeStandalone(interceptor, (Request) request);
    }
}

/** Kind 10: builds AuthInterceptor's standalone client, used for refresh and re-sign-in outside the chain. */
final class FactoryLambda implements kotlin.jvm.functions.Function0<Object> {
    FactoryLambda(byte kind) {
    }

    @Override
    public Object invoke() {
        // A new client is built on every call.
        return new HttpClient();
    }
}
