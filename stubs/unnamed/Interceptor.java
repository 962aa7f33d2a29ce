package unnamed;

/** Stand-in: OkHttp's Interceptor under the name AuthInterceptor implements; the same concept as HttpInterceptor. */
public interface Interceptor extends HttpInterceptor {
}
