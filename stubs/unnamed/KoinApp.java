package unnamed;

import org.koin.core.Koin;

/** Stand-in: Koin's Koin (the container); hands on to the served org.koin.core.Koin. */
public class KoinApp {
    public final Koin koin;
    public final ScopeTable scopeRegistry;

    public KoinApp(Koin koin) {
        this.koin = koin;
        this.scopeRegistry = new ScopeTable(koin.getScopeRegistry());
    }

    /** Koin.createEagerInstances: creates the singles registered as created at start. */
    public void startEagerInstances() {
        koin.createEagerInstances();
    }

    /** The instance registered for the type, from the root scope. */
    public <T> T get(Class<T> type) {
        return type.cast(scopeRegistry.rootScope.get(ClassRefs.of(type), null));
    }
}
