package unnamed;

import com.google.gson.internal.Excluder;

/** Stand-in: Gson's Excluder (which fields and classes the mapper skips); DEFAULT is Excluder.DEFAULT. */
public final class BaseOptions {
    public static final BaseOptions DEFAULT = new BaseOptions(Excluder.DEFAULT);
    public final Excluder excluder;

    public BaseOptions(Excluder excluder) {
        this.excluder = excluder;
    }
}
