package unnamed;

import org.koin.core.scope.Scope;

/** Stand-in: the Koin scope a composable resolves view models from (koin-compose's currentKoinScope()). */
public class ScopeExtras extends DependencyScope {
    public ScopeExtras(Scope scope) {
        super(scope);
    }
}
