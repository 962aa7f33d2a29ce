package unnamed;

import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Stand-in: Koin's Scope; hands every lookup on to the served org.koin.core.scope.Scope. */
public class DependencyScope implements DiScope {
    public final Scope scope;

    public DependencyScope(Scope scope) {
        this.scope = scope;
    }

    public Object get(KClass<?> type, Qualifier qualifier) {
        return scope.get(type, qualifier, null);
    }

    public Object getOrNull(KClass<?> type, Qualifier qualifier) {
        return scope.getOrNull(type, qualifier, null);
    }

    @Override
    public Object resolve(KClass<?> type, Qualifier qualifier) {
        return get(type, qualifier);
    }
}
