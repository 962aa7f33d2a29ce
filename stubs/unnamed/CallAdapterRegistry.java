package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in: Retrofit's Platform defaults (default call adapter and converter factories). The served
 * Retrofit.Builder adds the platform's defaults itself when ServiceProxy builds the service, so the
 * lists given here are empty and nothing is added twice.
 */
public final class CallAdapterRegistry {
    /**
     * The annotations argument is ignored. Retrofit's platform defaults always include at least
     * its default call adapter factory.
     */
    public List forAnnotations(AnnotationSet annotations) {
        return Collections.emptyList();
    }

    public List defaults() {
        return Collections.emptyList();
    }
}
