package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: a composition local whose value, where none is provided, comes from its default factory. */
public final class DefaultingCompositionLocal extends ProvidableCompositionLocalImpl {
    public DefaultingCompositionLocal(Function0<?> defaultFactory, byte kind) {
        super(defaultFactory);
    }
}
