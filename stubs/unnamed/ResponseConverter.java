package unnamed;

import retrofit2.Converter;

/**
 * Stand-in: Retrofit's BuiltInConverters (ResponseBody, Void and Unit bodies). The served
 * Retrofit.Builder puts its own BuiltInConverters first, so this entry converts nothing itself.
 */
public final class ResponseConverter extends Converter.Factory {
    public final byte kind;

    public ResponseConverter(byte kind) {
        this.kind = kind;
    }
}
