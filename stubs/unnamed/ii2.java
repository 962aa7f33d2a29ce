package unnamed;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Stand-in: OkHttpClient under its minified name (the served client does the work). Its settings
 * are also open as the minified fields the walk-mode socket code copies into a new hi2 builder:
 * a dispatcher, b interceptors, c_2 network interceptors, d event listener factory, e retry on
 * connection failure, f authenticator, g follow redirects, h follow SSL redirects, i cookie jar,
 * j connection specs, k DNS, l proxy, m proxy selector, n proxy authenticator, o socket factory,
 * p SSL socket factory (null for cleartext-only), q X509 trust manager, r protocols, s hostname
 * verifier, t certificate pinner, u certificate chain cleaner, v..y call, connect, read and write
 * timeouts (ms), z ping interval (ms), A route database, B task runner (none here), C connection pool.
 */
public class ii2 extends OkHttpClient {
    public final Object a, d, e, f, g, h, i, j, k, l, m, n, o, p, q, s, t, u, v, w, x, y, z, A, B, C;
    public final List<okhttp3.Interceptor> b;
    public final List<okhttp3.Interceptor> c_2;
    public final List<okhttp3.Protocol> r;

    public ii2() {
        this(new OkHttpClient.Builder());
    }

    public ii2(OkHttpClient.Builder builder) {
        super(builder);
        a = dispatcher();
        b = interceptors();
        c_2 = networkInterceptors();
        d = eventListenerFactory();
        e = retryOnConnectionFailure();
        f = authenticator();
        g = followRedirects();
        h = followSslRedirects();
        i = cookieJar();
        j = connectionSpecs();
        k = dns();
        l = proxy();
        m = proxySelector();
        n = proxyAuthenticator();
        o = socketFactory();
        Object sslSocketFactory;
        try {
            sslSocketFactory = sslSocketFactory();
        } catch (IllegalStateException cleartextOnly) {
            sslSocketFactory = null;
        }
        p = sslSocketFactory;
        q = x509TrustManager();
        r = protocols();
        s = hostnameVerifier();
        t = certificatePinner();
        u = certificateChainCleaner();
        v = callTimeoutMillis();
        w = connectTimeoutMillis();
        x = readTimeoutMillis();
        y = writeTimeoutMillis();
        z = pingIntervalMillis();
        A = getRouteDatabase();
        B = null;
        C = connectionPool();
    }

    /** OkHttpClient(builder) from the minified builder, whose fields hold the settings to copy. */
    public ii2(hi2 builder) {
        this(builder.toOkHttp());
    }
}
