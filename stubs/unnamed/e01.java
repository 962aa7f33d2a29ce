package unnamed;

import ai.synelor.app.data.locale.LocalLocaleKt;

import kotlin.jvm.functions.Function0;

/** Stand-in: merged no-argument lambdas, switched on kind. */
public final class e01 implements Function0<Object> {
    private final byte kind;

    public e01(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                // ComposeUiNode.Constructor (vs1.Y): a new layout node of the plain UI runtime.
                return new LayoutNode();
            case 19:
                // LocalLocale's default: no LocaleManager was provided.
                return LocalLocaleKt.defaultLocaleManager();
            default:
                throw new IllegalStateException("e01 kind " + kind);
        }
    }
}
