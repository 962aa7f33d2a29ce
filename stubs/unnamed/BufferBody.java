package unnamed;

/** Stand-in: OkHttp's ResponseBody over an okio Buffer (ResponseBody.asResponseBody). */
public class BufferBody extends ResponseBody {
    public BufferBody(ContentType contentType, long size, DataBuffer buffer) {
        super(okhttp3.ResponseBody.Companion.create(buffer.real, contentType == null ? null : contentType.real, size));
    }
}
