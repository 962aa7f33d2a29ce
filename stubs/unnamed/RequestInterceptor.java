package unnamed;

/**
 * Stand-in: the interceptor lambda DefinitionFactory adds after the auth interceptor (kind 4).
 * Its body is not in the tree: the request goes on unchanged.
 */
public final class RequestInterceptor implements HttpInterceptor {
    public final byte kind;

    public RequestInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) {
        return chain.proceed(chain.request);
    }
}
