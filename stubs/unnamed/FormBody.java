package unnamed;

import java.io.IOException;
import java.util.List;

/** Stand-in: OkHttp's FormBody; builds the served okhttp3.FormBody and hands every call on to it. */
public final class FormBody extends okhttp3.RequestBody {
    public final okhttp3.FormBody real;

    public FormBody(List<String> names, List<String> values) {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        // Raw names and values are encoded through the builder, while OkHttp's FormBody
        // constructor takes them already encoded.
        for (int i = 0; i < names.size(); i++) {
            builder.add(names.get(i), values.get(i));
        }
        this.real = builder.build();
    }

    @Override
    public okhttp3.MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() {
        return real.contentLength();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        real.writeTo(sink);
    }
}
