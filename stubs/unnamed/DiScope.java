package unnamed;

import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in: Koin's Scope as the first argument of a definition (DefinitionFactory's name);
 * DependencyScope implements it over the served org.koin.core.scope.Scope.
 */
public interface DiScope {
    /** Scope.get(type, qualifier): the instance registered for the type. */
    Object resolve(KClass<?> type, Qualifier qualifier);
}
