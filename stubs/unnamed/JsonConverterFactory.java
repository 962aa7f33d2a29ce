package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in: Retrofit's GsonConverterFactory over the app's mapper; hands on to the served factory. */
public final class JsonConverterFactory extends Converter.Factory {
    public final JsonMapper mapper;
    private final GsonConverterFactory real;

    public JsonConverterFactory(JsonMapper mapper) {
        this.mapper = mapper;
        this.real = GsonConverterFactory.create(mapper.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return real.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
