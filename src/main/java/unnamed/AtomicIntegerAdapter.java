/*
 * Type adapter that reads a JSON number into a new AtomicInteger and writes back the current int
 * value. A number that cannot be parsed as an int is rethrown as JsonSyntaxException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object atomicInteger) {
        jsonWriter.value(((AtomicInteger) atomicInteger).get());
    }
}
