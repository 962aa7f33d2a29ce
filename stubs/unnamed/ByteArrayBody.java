package unnamed;

import java.io.IOException;

/** Stand-in: OkHttp's byte-array RequestBody (toRequestBody): byteCount bytes of content from offset 0. */
public final class ByteArrayBody extends okhttp3.RequestBody {
    public final ContentType contentType;
    public final int byteCount;
    public final byte[] content;

    /**
     * Unlike OkHttp's toRequestBody, nothing here checks byteCount against the length of content
     * when the body is made.
     */
    public ByteArrayBody(ContentType contentType, int byteCount, byte[] content) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return contentType == null ? null : contentType.real;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        sink.write(content, 0, byteCount);
    }
}
