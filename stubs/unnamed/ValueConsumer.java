package unnamed;

/** Stand-in: androidx.core.util.Consumer (configuration and new-intent listeners). */
public interface ValueConsumer {
    void accept(Object value);
}
