package unnamed;

import okhttp3.OkHttpClient;

/** Stand-in: OkHttpClient under its minified name. */
public class ii2 extends OkHttpClient {
    public ii2() {
        super();
    }

    public ii2(OkHttpClient.Builder builder) {
        super(builder);
    }
}
