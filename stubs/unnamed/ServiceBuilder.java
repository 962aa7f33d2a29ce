package unnamed;

/**
 * Stand-in: OkHttp's HttpUrl.Builder as DefinitionFactory builds the service's base URL with it.
 * setUrl reads the base-URL setting (Endpoints.baseUrl, system property synelor.baseUrl) so the app
 * can be pointed at another server; the address passed in stays the default.
 */
public class ServiceBuilder extends UrlBuilder {
    public ServiceBuilder setUrl(HttpUrl base, String url) {
        parse(base, Endpoints.baseUrl(url));
        return this;
    }

    @Override
    public ServiceConfig build() {
        return new ServiceConfig(buildReal());
    }
}
