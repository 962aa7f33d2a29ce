package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/** Stand-in: Compose's ProvidableCompositionLocal under the name the decompiled files use. */
public abstract class ProvidableCompositionLocalImpl extends ProvidableCompositionLocal<Object> {
    protected ProvidableCompositionLocalImpl(Function0<?> defaultFactory) {
        super((Function0<Object>) defaultFactory);
    }
}
