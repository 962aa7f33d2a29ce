package unnamed;

/** Stand-in: kotlinx.coroutines' FlowCollector under the name EventSink. */
public interface EventSink extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
