package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/**
 * Stand-in: koin-androidx-compose's resolveViewModel: the view model kept in the owner's store,
 * made from the container's definition for its class, or by the owner's factory when the
 * container has none.
 */
public final class ResolveHelpers {
    private ResolveHelpers() {
    }

    public static <T extends ViewModel> T resolveViewModel(KClass<T> type, ViewModelStore store, ViewModelFactory factory, ScopeExtras scope) {
        ViewModelProvider.Factory fromContainer = new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(KClass<V> modelClass, CreationExtras extras) {
                Object made = scope.getOrNull(modelClass, null);
                if (made != null) {
                    return (V) made;
                }
                return factory.create(modelClass, extras);
            }
        };
        return ViewModelProvider.Companion.create(store, fromContainer, CreationExtras.Empty.INSTANCE).get(type);
    }

    public static ModifierAll materializeModifier(Object composer, androidx.compose.ui.Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
