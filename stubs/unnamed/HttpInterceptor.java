package unnamed;

/**
 * Stand-in: OkHttp's Interceptor as the app's files see it (a request chain in, a response out).
 * ClientBuilder turns each one into an okhttp3.Interceptor when the client is built.
 */
public interface HttpInterceptor {
    Response intercept(Chain chain);

    /** The okhttp3.Interceptor that runs this interceptor inside a served OkHttp client. */
    static okhttp3.Interceptor toOkHttp(HttpInterceptor interceptor) {
        return chain -> interceptor.intercept(new Chain(chain)).real;
    }
}
