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
            case 19:
                // LocalLocale's default: no LocaleManager was provided.
                return LocalLocaleKt.defaultLocaleManager();
            default:
                throw new IllegalStateException("e01 kind " + kind);
        }
    }
}
