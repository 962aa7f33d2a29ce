package unnamed;

/** Stand-in: koin-compose's currentKoinScope(): the root scope of the started container. */
public final class ScopeResolver {
    private ScopeResolver() {
    }

    public static ScopeExtras current(Object composer) {
        // Ignores any scope a composition provides and always gives the root scope.
        return new ScopeExtras(GlobalKoin.get().scopeRegistry.rootScope.scope);
    }
}
