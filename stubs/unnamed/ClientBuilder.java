package unnamed;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in: OkHttp's OkHttpClient.Builder, its fields open as DefinitionFactory sets them
 * (interceptors; timeouts in milliseconds). toOkHttp() makes the served builder.
 */
public class ClientBuilder {
    /** okhttp3.Interceptor or HttpInterceptor entries, in order. */
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public int callTimeout;
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;
    public int pingInterval;

    public okhttp3.OkHttpClient.Builder toOkHttp() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        for (Object interceptor : interceptors) {
            builder.addInterceptor(interceptorOf(interceptor));
        }
        for (Object interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptorOf(interceptor));
        }
        builder.callTimeout(callTimeout, TimeUnit.MILLISECONDS);
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        builder.pingInterval(pingInterval, TimeUnit.MILLISECONDS);
        return builder;
    }

    private static okhttp3.Interceptor interceptorOf(Object interceptor) {
        if (interceptor instanceof okhttp3.Interceptor) {
            return (okhttp3.Interceptor) interceptor;
        }
        return HttpInterceptor.toOkHttp((HttpInterceptor) interceptor);
    }
}
