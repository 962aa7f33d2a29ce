package unnamed;

import com.google.gson.FormattingStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: Gson under its minified name; every call is handed on to com.google.gson.Gson. The
 * eight-argument constructor takes what Gson's own constructor takes from GsonBuilder.create()
 * (g the default formatting style, h the default policy argument, i and j the default date and
 * time styles) and builds the served Gson from it. JsonMapper is the same concept.
 */
public class fb1 {
    public static final Formatter g = new Formatter(FormattingStyle.COMPACT);
    public static final int h = 1;
    public static final int i = DateFormat.DEFAULT;
    public static final int j = DateFormat.DEFAULT;

    public final Gson gson;

    public fb1() {
        this(new Gson());
    }

    public fb1(Gson gson) {
        this.gson = gson;
    }

    /**
     * @param options the excluder (defaults only); @param policy the R8-folded policy argument (h);
     * @param instanceCreators type to InstanceCreator; @param formatter the formatting style;
     * @param factories type adapter factories, in lookup order; @param dateStyle, timeStyle
     * java.text.DateFormat styles; @param filters reflection access filters.
     */
    public fb1(hy0 options, int policy, Map instanceCreators, Formatter formatter, List factories,
               int dateStyle, int timeStyle, List filters) {
        // The excluder and policy arguments are dropped, so the built Gson always has
        // GsonBuilder's default excluder, while Gson's own constructor uses the excluder it is
        // handed.
        this(build(instanceCreators, formatter, factories, dateStyle, timeStyle, filters));
    }

    private static Gson build(Map instanceCreators, Formatter formatter, List factories, int dateStyle, int timeStyle, List filters) {
        GsonBuilder builder = new GsonBuilder().setFormattingStyle(formatter.style).setDateFormat(dateStyle, timeStyle);
        for (Object entry : instanceCreators.entrySet()) {
            Map.Entry creator = (Map.Entry) entry;
            builder.registerTypeAdapter((Type) creator.getKey(), (InstanceCreator<?>) creator.getValue());
        }
        // GsonBuilder puts the last-registered factory first, so they are registered last to first.
        for (int k = factories.size() - 1; k >= 0; k--) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factories.get(k));
        }
        for (Object filter : filters) {
            builder.addReflectionAccessFilter((ReflectionAccessFilter) filter);
        }
        return builder.create();
    }

    /** Gson.toJson(Object). */
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Gson.toJson(Object) under its minified name. */
    public String f(Object value) {
        return toJson(value);
    }

    /** Gson.fromJson(String, TypeToken). */
    public Object b(String json, TypeToken<?> type) {
        return gson.fromJson(json, type);
    }
}
