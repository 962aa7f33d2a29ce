package unnamed;

/** Stand-in: OkHttp's Protocol constants under the name the app's files read; the values are okhttp3.Protocol's. */
public final class Protocol {
    public static final okhttp3.Protocol HTTP_1_0 = okhttp3.Protocol.HTTP_1_0;
    public static final okhttp3.Protocol HTTP_1_1 = okhttp3.Protocol.HTTP_1_1;
    public static final okhttp3.Protocol HTTP_2 = okhttp3.Protocol.HTTP_2;
    public static final okhttp3.Protocol H2_PRIOR_KNOWLEDGE = okhttp3.Protocol.H2_PRIOR_KNOWLEDGE;

    private Protocol() {
    }
}
