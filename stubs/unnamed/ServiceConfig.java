package unnamed;

/** Stand-in: OkHttp's HttpUrl as the base URL of the Retrofit service (DefinitionFactory's name). */
public class ServiceConfig extends HttpUrl {
    public ServiceConfig(okhttp3.HttpUrl real) {
        super(real);
    }
}
