package unnamed;

import org.koin.core.registry.ScopeRegistry;

/** Stand-in: Koin's ScopeRegistry; rootScope is the served registry's root scope. */
public class ScopeTable {
    public final ScopeRegistry registry;
    public final DependencyScope rootScope;

    public ScopeTable(ScopeRegistry registry) {
        this.registry = registry;
        this.rootScope = new DependencyScope(registry.getRootScope());
    }
}
