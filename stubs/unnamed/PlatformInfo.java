package unnamed;

/** Stand-in: OkHttp's Platform; hands on to the served okhttp3.internal.platform.Platform. */
public final class PlatformInfo {
    public static final PlatformInfo current = new PlatformInfo();

    /** Platform.getStackTraceForCloseable: what a leaked response body is reported with. */
    public Object stackTraceMarker() {
        return okhttp3.internal.platform.Platform.Companion.get().getStackTraceForCloseable("response.body().close()");
    }
}
