package unnamed;

/**
 * Stand-in: OkHttp's "no trailers" source (TrailersSource.EMPTY), the last argument of the
 * Response that AuthInterceptor makes on the spot: empty trailer headers.
 */
public final class Dispatchers {
    public static final okhttp3.Headers NONE = okhttp3.Headers.of();

    private Dispatchers() {
    }
}
