package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in: OkHttpClient.Builder under its minified name, its fields open as the walk-mode socket
 * code fills them from an ii2: a dispatcher, b connection pool, c interceptors, d network
 * interceptors, e event listener factory, f retry on connection failure, g authenticator, h follow
 * redirects, i follow SSL redirects, j cookie jar, k connection specs, l DNS, m proxy, n proxy
 * selector, o proxy authenticator, p socket factory, q SSL socket factory, r X509 trust manager,
 * s protocols, t hostname verifier, u certificate pinner, v certificate chain cleaner, w..z call,
 * connect, read and write timeouts (ms), A ping interval (ms), B route database, C task runner.
 * toOkHttp() makes the served builder (the TLS factory stays the platform's, as in the base client).
 */
public class hi2 {
    public Object a, b, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C;
    public final ArrayList<okhttp3.Interceptor> c = new ArrayList<>();
    public final ArrayList<okhttp3.Interceptor> d = new ArrayList<>();

    public OkHttpClient.Builder toOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each field is copied only when it holds the expected type; a null or other value is
        // skipped, leaving the builder's own default.
        if (a instanceof okhttp3.Dispatcher) builder.dispatcher((okhttp3.Dispatcher) a);
        if (b instanceof okhttp3.ConnectionPool) builder.connectionPool((okhttp3.ConnectionPool) b);
        builder.interceptors().addAll(c);
        builder.networkInterceptors().addAll(d);
        if (e instanceof okhttp3.EventListener.Factory) builder.eventListenerFactory((okhttp3.EventListener.Factory) e);
        if (f instanceof Boolean) builder.retryOnConnectionFailure((Boolean) f);
        if (g instanceof okhttp3.Authenticator) builder.authenticator((okhttp3.Authenticator) g);
        if (h instanceof Boolean) builder.followRedirects((Boolean) h);
        if (i instanceof Boolean) builder.followSslRedirects((Boolean) i);
        if (j instanceof okhttp3.CookieJar) builder.cookieJar((okhttp3.CookieJar) j);
        if (k instanceof List) builder.connectionSpecs((List<okhttp3.ConnectionSpec>) k);
        if (l instanceof okhttp3.Dns) builder.dns((okhttp3.Dns) l);
        if (m instanceof java.net.Proxy) builder.proxy((java.net.Proxy) m);
        if (n instanceof java.net.ProxySelector) builder.proxySelector((java.net.ProxySelector) n);
        if (o instanceof okhttp3.Authenticator) builder.proxyAuthenticator((okhttp3.Authenticator) o);
        if (p instanceof javax.net.SocketFactory) builder.socketFactory((javax.net.SocketFactory) p);
        if (s instanceof List) builder.protocols((List<okhttp3.Protocol>) s);
        if (t instanceof javax.net.ssl.HostnameVerifier) builder.hostnameVerifier((javax.net.ssl.HostnameVerifier) t);
        if (u instanceof okhttp3.CertificatePinner) builder.certificatePinner((okhttp3.CertificatePinner) u);
        if (w instanceof Integer) builder.callTimeout((Integer) w, TimeUnit.MILLISECONDS);
        if (x instanceof Integer) builder.connectTimeout((Integer) x, TimeUnit.MILLISECONDS);
        if (y instanceof Integer) builder.readTimeout((Integer) y, TimeUnit.MILLISECONDS);
        if (z instanceof Integer) builder.writeTimeout((Integer) z, TimeUnit.MILLISECONDS);
        if (A instanceof Integer) builder.pingInterval((Integer) A, TimeUnit.MILLISECONDS);
        // B, the route database, is not copied, so the built client starts a fresh one, whereas
        // OkHttp's builder keeps the one it was given.
        return builder;
    }
}
