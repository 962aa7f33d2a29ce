package unnamed;

import com.google.gson.internal.Excluder;

/** Stand-in: Gson's Excluder under its minified name (i is Excluder.DEFAULT); BaseOptions is the same concept. */
public class hy0 {
    public static final hy0 i = new hy0(Excluder.DEFAULT);
    public final Excluder excluder;

    public hy0(Excluder excluder) {
        this.excluder = excluder;
    }
}
