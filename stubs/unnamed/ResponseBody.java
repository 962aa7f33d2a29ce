package unnamed;

import java.io.IOException;

/** Stand-in: OkHttp's ResponseBody; hands on to the served okhttp3.ResponseBody. */
public class ResponseBody implements java.io.Closeable {
    public static final BufferBody EMPTY = new BufferBody(null, 0L, new DataBuffer());
    public final okhttp3.ResponseBody real;

    public ResponseBody(okhttp3.ResponseBody real) {
        this.real = real;
    }

    public String string() {
        try {
            return real.string();
        } catch (IOException e) {
            throw Response.sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        real.close();
    }
}
