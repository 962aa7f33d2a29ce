package unnamed;

/** Stand-in: Retrofit's Platform as DefinitionFactory reads it. */
public final class Converters {
    public static final AnnotationSet DEFAULT_ANNOTATIONS = new AnnotationSet(null);
    public static final CallAdapterRegistry ADAPTERS = new CallAdapterRegistry();

    private Converters() {
    }
}
