package unnamed;

/** Stand-in: what Retrofit's platform picks its default call adapters by (the callback executor; none on this host). */
public final class AnnotationSet {
    public final java.util.concurrent.Executor callbackExecutor;

    public AnnotationSet(java.util.concurrent.Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
