/*
 * Gson deserializer that accepts an InsightField written in either of two shapes. One is an object
 * with "title" and "description" members. The other is a single string, optionally shaped as
 * "title: description". JSON null, non-string primitives and every other element kind, such as
 * arrays, produce null rather than an exception.
 */
package ai.synelor.app.data.model;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import unnamed.StringsKt;

public final class InsightFieldDeserializer implements JsonDeserializer<InsightField> {
    public static final int $stable = 0;

    public InsightField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        InsightField insightField;
        if (json == null || (json instanceof JsonNull)) {
            return null;
        }
        // Unknown members are ignored. A numeric title or description is taken as its text through
        // getAsString.
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement titleElement = jsonObject.get("title");
            String description = "";
            String title;
            // A missing or JSON-null title or description becomes an empty string rather than null.
            if (titleElement == null || titleElement.isJsonNull() || (title = titleElement.getAsString()) == null) {
                title = "";
            }
            JsonElement descriptionElement = jsonObject.get("description");
            String value;
            if (descriptionElement != null && !descriptionElement.isJsonNull() && (value = descriptionElement.getAsString()) != null) {
                description = value;
            }
            return new InsightField(title, description);
        }
        if (json instanceof JsonPrimitive) {
            if (((JsonPrimitive) json).isString()) {
                String text = json.getAsString();
                text.getClass();
                // "title: description" strings are split at the first colon
                List parts = StringsKt.split(text, new String[]{":"}, 2);
                if (parts.size() == 2) {
                    String title = StringsKt.trim((String) parts.get(0)).toString();
                    String description = StringsKt.trim((String) parts.get(1)).toString();
                    return new InsightField(title, description);
                }
                // Text without a colon becomes the title as is, untrimmed, with an empty
                // description.
                insightField = new InsightField(text, "");
            } else {
                // Numbers and booleans are rejected here by returning null.
                return null;
            }
        } else {
            // Arrays and any other non-object, non-primitive element give null.
            insightField = null;
        }
        return insightField;
    }

    /**
     * Plain delegating entry point that returns the same result as deserialize.
     */
    public Object deserializeObject(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserialize(json, typeOfT, context);
    }
}
