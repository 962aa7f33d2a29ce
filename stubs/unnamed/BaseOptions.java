package unnamed;

import com.google.gson.internal.Excluder;

/** Stand-in: Gson's Excluder (which fields and classes the mapper skips) under DefinitionFactory's name; one concept with hy0. */
public final class BaseOptions extends hy0 {
    public static final BaseOptions DEFAULT = new BaseOptions(Excluder.DEFAULT);

    public BaseOptions(Excluder excluder) {
        super(excluder);
    }
}
