package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

import kotlin.reflect.KClass;

/** Stand-in: the view-model factory an owner offers (its default factory, else a new-instance factory). */
public final class ScopeHelpers {
    private ScopeHelpers() {
    }

    public static ViewModelFactory defaultFactory(StoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            androidx.lifecycle.ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            return new ViewModelFactory() {
                @Override
                public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
                    return factory.create(modelClass, extras);
                }
            };
        }
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
                return JvmViewModelProviders.INSTANCE.createViewModel(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
            }
        };
    }

    /** BoxScope.align(modifier, alignment). */
    public static ModifierAll align(androidx.compose.ui.Modifier modifier, Object alignment) {
        return Mods.add(modifier, new AlignPart(((AlignmentValue) alignment).gravity));
    }
}
