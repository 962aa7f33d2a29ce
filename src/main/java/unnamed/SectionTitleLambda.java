/*
 * A composable callback for one section item, whose behaviour depends on the constructor used. The
 * one-argument constructor sets kind 0: it draws the item's title as text padded 16 by 12, in the
 * theme's body style at 16 sp with a 22 sp line height. The two-argument constructor sets kind 1,
 * which hands the item to UiHelpers.sectionHeader. Both kinds return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SectionTitleLambda implements Combiner {
    public final byte kind;
    public final SectionItem item;

    public SectionTitleLambda(SectionItem item) {
        this.kind = 0;
        this.item = item;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // Kind 0 skips drawing and keeps its earlier output when shouldExecute, fed from
                // the low bits of the changed flags, says nothing needs to run.
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    TextComposables.text(this.item.title, ModifierHelpers.paddingSymmetric(ModifierRoot.BASE, 16.0f, 12.0f), -4530159705128960L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleSpec.copyOf(((AppTheme) composer.consume(ThemeLocals.theme)).typography.bodyStyle, 0L, UnitHelpers.sp(16), null, null, null, 0L, UnitHelpers.sp(22), null, 16646141), composer, 48, 0, 131064);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UiHelpers.sectionHeader(this.item, composer2, RuntimeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument only selects kind 1; its value is never read.
     */
    public SectionTitleLambda(SectionItem item, int i) {
        this.kind = 1;
        this.item = item;
    }
}
