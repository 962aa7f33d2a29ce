package unnamed;

/** Stand-in: OkHttp's Request under the name the chat stream call uses; the same concept as Request. */
public class HttpRequest extends Request {
    public HttpRequest(RequestBuilder builder) {
        super(builder);
    }

    public HttpRequest(okhttp3.Request real) {
        super(real);
    }
}
