package unnamed;

import java.util.ArrayList;

/** Stand-in: OkHttp's FormBody.Builder (names and values kept as given; FormBody encodes them). */
public final class InFlightFields {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();

    /** FormBody.Builder(): the byte is the R8 default-arguments mask of the constructor. */
    public InFlightFields(byte defaults) {
    }

    public InFlightFields add(String name, String value) {
        names.add(name);
        values.add(value);
        return this;
    }
}
