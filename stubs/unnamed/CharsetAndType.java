package unnamed;

/** Stand-in: the (charset, media type) pair OkHttp's chooseCharset returns. */
public final class CharsetAndType {
    public final Object charset;
    public final Object contentType;

    public CharsetAndType(Object charset, Object contentType) {
        this.charset = charset;
        this.contentType = contentType;
    }
}
