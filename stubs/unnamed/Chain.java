package unnamed;

/** Stand-in: OkHttp's interceptor chain (RealInterceptorChain); hands on to the served okhttp3.Interceptor.Chain. */
public final class Chain {
    public final okhttp3.Interceptor.Chain real;
    public final Request request;

    public Chain(okhttp3.Interceptor.Chain real) {
        this.real = real;
        this.request = new Request(real.request());
    }

    public Response proceed(Request request) {
        try {
            return new Response(real.proceed(request.real));
        } catch (java.io.IOException e) {
            throw Response.sneakyThrow(e);
        }
    }
}
