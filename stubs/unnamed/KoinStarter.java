package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;

/**
 * Stand-in: Koin's KoinApplication (what startKoin configures); hands on to the served
 * org.koin.core.KoinApplication. Definitions receive their scope as a {@link DiScope}.
 */
public class KoinStarter {
    public final KoinApplication application;
    public final KoinApp koin;

    public KoinStarter() {
        this.application = KoinApplication.Companion.init();
        this.koin = new KoinApp(application.getKoin());
    }

    /** Koin-Android's androidContext(): the context (and the application) as singles, read back by ScopeUtils.contextOf. */
    public KoinStarter androidContext(Context context) {
        single(Context.class, false, (scope, params) -> context);
        if (context instanceof Application) {
            single(Application.class, false, (scope, params) -> context);
        }
        return this;
    }

    /** KoinApplication.modules: loads modules built with the served Koin API. */
    public KoinStarter modules(Module... modules) {
        application.modules(modules);
        return this;
    }

    /** single { }: one instance, made on first lookup. */
    public <T> KoinStarter single(Class<T> type, Function2<? super DiScope, ? super ParametersHolder, ?> definition) {
        return single(type, false, definition);
    }

    /** single(createdAtStart) { }: one instance; made by KoinApp.startEagerInstances when createdAtStart. */
    public <T> KoinStarter single(Class<T> type, boolean createdAtStart, Function2<? super DiScope, ? super ParametersHolder, ?> definition) {
        Module module = new Module(false);
        SingleInstanceFactory<Object> factory = new SingleInstanceFactory<>(definitionOf(type, Kind.Singleton, definition));
        module.indexPrimaryType(factory);
        if (createdAtStart) {
            module.prepareForCreationAtStart(factory);
        }
        application.modules(module);
        return this;
    }

    /** factory { }: a new instance on every lookup. */
    public <T> KoinStarter factory(Class<T> type, Function2<? super DiScope, ? super ParametersHolder, ?> definition) {
        Module module = new Module(false);
        InstanceFactory<Object> factory = new FactoryInstanceFactory<>(definitionOf(type, Kind.Factory, definition));
        module.indexPrimaryType(factory);
        application.modules(module);
        return this;
    }

    /** viewModel { }: a factory definition; ResolveHelpers.resolveViewModel keeps the instance in the owner's store. */
    public <T> KoinStarter viewModel(Class<T> type, Function2<? super DiScope, ? super ParametersHolder, ?> definition) {
        return factory(type, definition);
    }

    private static BeanDefinition<Object> definitionOf(Class<?> type, Kind kind, Function2<? super DiScope, ? super ParametersHolder, ?> definition) {
        KClass<?> key = ClassRefs.of(type);
        return new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), key, null,
                (scope, params) -> definition.invoke(new DependencyScope(scope), params), kind, Collections.emptyList());
    }
}
