/*
 * JSON adapter between UUID and its string form. read turns a null token into null and parses any
 * other value with UUID.fromString. write emits the UUID's string, or a JSON null when the value
 * is null.
 */
package unnamed;

import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapterBase {

  @Override
  public final Object read(JsonInputReader reader) {
    // 9 is the reader's token for a JSON null
    if (reader.peek() == 9) {
      reader.nextNull();
      return null;
    }
    String jsonString = reader.nextString();
    try {
      return UUID.fromString(jsonString);
    } catch (IllegalArgumentException exception) {
      // Malformed text is reported with the offending string and the reader's path; the null
      // return is reached only if parseFailed returns.
      Failures.parseFailed(jsonString, "' as UUID; at path ", reader.getPath(true), exception);
      return null;
    }
  }

  @Override
  public final void write(JsonOutputWriter writer, Object obj) {
    UUID uuid = (UUID) obj;
    writer.value(uuid == null ? null : uuid.toString());
  }

  public UuidTypeAdapter() {
    super();
  }
}
