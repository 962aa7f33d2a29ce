package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Stand-in: Gson under its minified name; every call is handed on to com.google.gson.Gson. */
public class fb1 {
    public final Gson gson;

    public fb1() {
        this(new Gson());
    }

    public fb1(Gson gson) {
        this.gson = gson;
    }

    /** Gson.toJson(Object). */
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Gson.fromJson(String, TypeToken). */
    public Object b(String json, TypeToken<?> type) {
        return gson.fromJson(json, type);
    }
}
