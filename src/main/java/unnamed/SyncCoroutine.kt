package unnamed

/**
 * Starts the sink worker (and the source worker, when there is a source) on the given scope,
 * then hands a collector sharing their state to the launcher.
 */
class SyncCoroutine(
    private val source: SyncSource?,
    private val sink: SyncSink,
    private val store: SyncStore,
    private val channel: SyncChannel,
    private val launcher: SyncLauncher,
    private val transform: ValueTransform,
    private val options: SyncOptions,
    private val prefs: SyncPrefs,
    private val listener: SyncListener,
    private val observer: SyncObserver,
) {
    suspend operator fun invoke(scope: TaskScope) {
        val flag = Holder()
        val count = IntHolder()
        // The sink task starts undispatched, so it runs up to its first suspension before the
        // source task is launched or the collector is built.
        Coroutines.launch(scope, start = StartMode.UNDISPATCHED, block = SinkChannelTask(sink, channel, flag, count, null, 1))
        if (source != null) {
            Coroutines.launch(scope, block = SourceChannelTask(source, channel, null, 3))
        }
        val context = SyncContext(sink, store, channel, scope)
        // The collector shares the sink task's flag and count holders, so both see the same state.
        val collector = SyncCollector(flag, count, sink, transform, channel, options, context, store, prefs, listener, observer)
        launcher.collect(collector)
    }
}
