package unnamed;

import com.google.gson.FormattingStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: Gson under the name DefinitionFactory builds; one concept with fb1. The constructor
 * takes what Gson's own constructor takes from GsonBuilder.create() and builds the served
 * com.google.gson.Gson from it.
 */
public class JsonMapper extends fb1 {
    public static final Formatter defaultFormatter = new Formatter(FormattingStyle.COMPACT);
    /** Gson.DEFAULT_DATE_STYLE and DEFAULT_TIME_STYLE. */
    public static final int defaultIndent = DateFormat.DEFAULT;
    public static final int defaultDepth = DateFormat.DEFAULT;

    /**
     * @param options the excluder; @param strictness the R8-folded policy argument (1: Gson's default);
     * @param instanceCreators type to InstanceCreator; @param factories type adapter factories, in
     * lookup order; @param dateStyle, timeStyle java.text.DateFormat styles; @param filters
     * reflection access filters.
     */
    public JsonMapper(BaseOptions options, int strictness, Map instanceCreators, Formatter formatter,
                      List factories, int dateStyle, int timeStyle, List filters) {
        super(build(instanceCreators, formatter, factories, dateStyle, timeStyle, filters));
    }

    public JsonMapper() {
        super(new Gson());
    }

    private static Gson build(Map instanceCreators, Formatter formatter, List factories, int dateStyle, int timeStyle, List filters) {
        GsonBuilder builder = new GsonBuilder().setFormattingStyle(formatter.style).setDateFormat(dateStyle, timeStyle);
        for (Object entry : instanceCreators.entrySet()) {
            Map.Entry creator = (Map.Entry) entry;
            builder.registerTypeAdapter((Type) creator.getKey(), (InstanceCreator<?>) creator.getValue());
        }
        // GsonBuilder puts the last-registered factory first, so they are registered last to first.
        for (int i = factories.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factories.get(i));
        }
        for (Object filter : filters) {
            builder.addReflectionAccessFilter((ReflectionAccessFilter) filter);
        }
        return builder.create();
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
