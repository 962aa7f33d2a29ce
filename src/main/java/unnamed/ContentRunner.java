/*
 * A seven-argument composable lambda that passes a string, a flag, an rg0 and two callbacks, plus
 * the fixed modifier ModifierCompanion.g, on to wg0.c. It asks the composer which inputs changed
 * and folds the answers into one flags int. The body runs only when composer.O allows it.
 * Otherwise composer.R() is called.
 */
package unnamed;

import kotlin.Unit;

public final class ContentRunner implements SevenArgFunction {
    @Override
    public final Object invoke(String str, Boolean bool, rg0 rg0Var, Object obj, Object obj2, Composer composer, Integer num) {
        boolean booleanValue = bool;
        ComposeFunction3 onChange = (ComposeFunction3) obj;
        Coroutine onClick = (Coroutine) obj2;
        int intValue = num;
        ModifierCompanion modifierCompanion = ModifierCompanion.g;
        int changed;
        // A slot whose bits are already set in num is kept. An empty slot gets its upper value
        // when the composer reports a change and its lower value otherwise, for example 32 or 16
        // for the string.
        if ((intValue & 6) == 0) {
            changed = (composer.f(modifierCompanion) ? 4 : 2) | intValue;
        } else {
            changed = intValue;
        }
        if ((intValue & 0x30) == 0) {
            changed |= composer.f(str) ? 32 : 16;
        }
        if ((intValue & 0x180) == 0) {
            changed |= composer.g(booleanValue) ? 256 : 128;
        }
        if ((intValue & 0xc00) == 0) {
            changed |= composer.f(rg0Var) ? 2048 : 1024;
        }
        if ((intValue & 0x6000) == 0) {
            changed |= composer.h(onChange) ? 16384 : 8192;
        }
        if ((intValue & 0x30000) == 0) {
            changed |= composer.h(onClick) ? 131072 : 65536;
        }
        if (composer.O(changed & 1, (0x92493 & changed) != 599186)) {
            // The shifts reorder the slots to match wg0.c's parameter order. The modifier's 4/2,
            // shifted left by 9, becomes 2048/1024, while the string's 32/16, shifted right by 3,
            // becomes 4/2. The two callback slots stay in place.
            wg0.c(str, booleanValue, rg0Var, modifierCompanion, onChange, onClick, composer, changed & 0x70000 | (changed >> 3 & 0x3fe | changed << 9 & 0x1c00 | 0xe000 & changed));
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
