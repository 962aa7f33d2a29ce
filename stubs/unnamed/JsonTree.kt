// Stand-in: Gson's JSON tree (JsonParser, JsonElement, JsonPrimitive, JsonArray, JsonObject) under the
// names RegisterCoroutine reads an error body with; the served Gson classes do the work.
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

typealias JsonNode = com.google.gson.JsonElement
typealias JsonPrimitiveNode = com.google.gson.JsonPrimitive
typealias JsonArrayNode = com.google.gson.JsonArray
typealias JsonObjectNode = com.google.gson.JsonObject

/** JsonParser.parseString. */
object JsonParsing {
    @JvmStatic
    fun parse(json: String): JsonElement = JsonParser.parseString(json)
}

/** JsonElement.getAsJsonObject (fails when the element is no object). */
fun JsonElement.asObject(): JsonObject = asJsonObject

/** JsonElement.getAsString. */
fun JsonElement.asText(): String = asString

/** JsonArray's elements, in order. */
val JsonArray.elements: List<JsonElement>
    get() = asList()

/** JsonObject's members by name. */
val JsonObject.members: Map<String, JsonElement>
    get() = asMap()
