package unnamed;

/**
 * Stand-in: Gson under the name DefinitionFactory builds; one concept with fb1, whose constructor
 * builds the served com.google.gson.Gson.
 */
public class JsonMapper extends fb1 {
    public static final Formatter defaultFormatter = fb1.g;
    /** Gson.DEFAULT_DATE_STYLE and DEFAULT_TIME_STYLE. */
    public static final int defaultIndent = fb1.i;
    public static final int defaultDepth = fb1.j;

    public JsonMapper(BaseOptions options, int policy, java.util.Map instanceCreators, Formatter formatter,
                      java.util.List factories, int dateStyle, int timeStyle, java.util.List filters) {
        super(options, policy, instanceCreators, formatter, factories, dateStyle, timeStyle, filters);
    }

    public JsonMapper() {
        super();
    }
}
