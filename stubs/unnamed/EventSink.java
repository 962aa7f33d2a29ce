package unnamed;

/** Stand-in: kotlinx.coroutines' FlowCollector under the name EventSink. */
public interface EventSink extends kotlinx.coroutines.flow.FlowCollector<Object> {
    /** SendChannel.offer, where the sink is a channel (a callback flow's producer): sends without suspending. */
    @SuppressWarnings("unchecked")
    default boolean offer(Object value) {
        return ((kotlinx.coroutines.channels.SendChannel<Object>) this).offer(value);
    }
}
