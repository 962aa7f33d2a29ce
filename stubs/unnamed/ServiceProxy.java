package unnamed;

import java.util.List;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in: Retrofit (the service factory DefinitionFactory builds); hands on to a served
 * retrofit2.Retrofit over the same client, base URL and factories. create(ApiService.class) gives
 * the working service.
 */
public final class ServiceProxy {
    public final Retrofit retrofit;

    public ServiceProxy(HttpClient client, ServiceConfig baseUrl, List converterFactories, List callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl.real);
        for (Object factory : converterFactories) {
            // The builder puts Retrofit's own built-in converters first.
            if (!(factory instanceof ResponseConverter)) {
                builder.addConverterFactory((Converter.Factory) factory);
            }
        }
        for (Object factory : callAdapterFactories) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        this.retrofit = builder.build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
