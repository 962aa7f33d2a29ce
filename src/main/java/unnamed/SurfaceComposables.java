/*
 * Composes an input field surface. It first folds which arguments changed into dirty bit masks.
 * When defaults are needed, it fills in the style, options, shape, colors, padding and mask
 * character. It then resolves the text color from the style or the field colors and passes the
 * resolved values to a FieldContent lambda, with the field's selection colors provided. When the
 * composer skips, the previous output stays and the passed arguments are kept unchanged. Finally,
 * the restart scope stores the final values and the original flag words, so a rerun calls
 * renderSurface with them.
 */
package unnamed;

public abstract class SurfaceComposables {
    static {
        new TextConfig(7, 0, 121);
    }

    public static final void renderSurface(FieldValue value, ModifierChain modifier, boolean enabled, TextStyleSpec textStyle,
            InputOptions options, ComposableSlot firstSlot, ComposableSlot secondSlot, ComposableSlot thirdSlot, int count,
            char maskChar, TextConfig config, FieldExtras extras, ShapeSpec shape, FieldColors colors, ContentPadding padding,
            Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-273370384);
        // Each compared argument adds one of two bits to the dirty masks, a higher one when it
        // changed and a lower one when it did not; for value, these are 4 and 2.
        int dirty = changed | (composer.changed(value) ? 4 : 2);
        boolean modifierChanged = composer.changed(modifier);
        int changedBit = 32;
        int dirtyAll = dirty | (modifierChanged ? 32 : 16) | (composer.changedBoolean(enabled) ? 256 : 128) | 0x30d82400;
        int dirty1 = changed1 | 6;
        // The bit 0x800 in defaults marks thirdSlot as left unset, so it is not compared here and
        // becomes null when the defaults are filled.
        int thirdSlotDefault = defaults & 0x800;
        ComposableSlot thirdSlotValue;
        if (thirdSlotDefault != 0) {
            dirty1 = 1572918;
            thirdSlotValue = thirdSlot;
        } else if ((changed1 & 0x30) == 0) {
            thirdSlotValue = thirdSlot;
            dirty1 |= !composer.changedInstance(thirdSlot) ? 16 : changedBit;
        } else {
            thirdSlotValue = thirdSlot;
        }
        int dirty2 = dirty1 | 0xd80 | (composer.changedInt(count) ? 16384 : 8192);
        int dirty3 = 0x30000 | dirty2;
        // The bit 0x20000 in defaults marks extras as left unset; it is then not compared, and the
        // defaults branch sets it to null.
        int extrasDefault = 0x20000 & defaults;
        int dirty4;
        FieldExtras extrasArg;
        if (extrasDefault != 0) {
            dirty4 = dirty2 | 0xc30000;
            extrasArg = extras;
        } else {
            extrasArg = extras;
            dirty4 = dirty3 | (composer.changed(extras) ? 8388608 : 4194304);
        }
        ContentPadding paddingValue;
        InputOptions optionsValue;
        FieldColors colorsValue;
        FieldExtras extrasValue;
        ShapeSpec shapeValue;
        TextStyleSpec styleValue;
        if (composer.shouldExecute(dirtyAll & 1,
                (dirtyAll & 0x12492493) != 306783378 || ((dirty4 | 0x16000000) & 0x12492493) != 306783378)) {
            composer.startDefaults();
            InputOptions optionsArg;
            // If the low bit of changed is set and the defaults are still valid, every passed
            // value is reused as it is, and nothing is recomputed.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                styleValue = textStyle;
                optionsArg = options;
                shapeValue = shape;
                colorsValue = colors;
                paddingValue = padding;
                extrasValue = extrasArg;
            } else {
                // In the defaults branch, the style comes from the local text style, the options
                // are new, the shape and colors come from the default helpers, and the padding is
                // 16 on each side.
                styleValue = (TextStyleSpec) composer.consume(TextComposables.localTextStyle);
                optionsArg = new InputOptions(0);
                extrasValue = null;
                if (thirdSlotDefault != 0) {
                    thirdSlotValue = null;
                }
                if (extrasDefault == 0) {
                    extrasValue = extrasArg;
                }
                shapeValue = ShapeDefaults.fieldShape(4, composer);
                colorsValue = Defaults.fieldColors(6, composer);
                paddingValue = new ContentPadding(16.0F, 16.0F, 16.0F, 16.0F);
                // bullet used as the default mask character
                maskChar = '\u2022';
            }
            composer.endDefaults();
            composer.startReplaceGroup(-717707669);
            Object remembered = composer.rememberedValue();
            // The interaction source comes from the remembered slot when one is present, and
            // otherwise from createSource; its focus state then feeds the text color.
            InteractionSource interactionSource = (InteractionSource) (remembered == ComposerConstants.EMPTY
                    ? InteractionHelpers.createSource(composer) : remembered);
            composer.endGroup(false);
            composer.startReplaceGroup(-715883062);
            long styleColor = styleValue.color();
            // 16L marks an unspecified color, so the field colors decide
            long textColor = styleColor == 16L
                    ? colorsValue.textColor(enabled, false,
                            ((Boolean) LocalHelpers.focusState(interactionSource, composer, 0).getValue()).booleanValue())
                    : styleColor;
            composer.endGroup(false);
            // The merged style takes its color from textColor on top of the base style.
            TextStyleSpec mergedStyle = styleValue.merge(new TextStyleSpec(textColor, 0L, null, null, 0L, 0, 0, 0L, 16777214));
            optionsValue = optionsArg;
            // The selection colors from the field colors are provided to everything FieldContent
            // builds; that lambda gets the resolved style, colors, shape, padding, extras, third
            // slot and mask character.
            LocalHelpers.provide(SelectionLocals.selectionColors.provides(colorsValue.selectionColors),
                    ComposeHelpers.composableLambda(1147500080, new FieldContent(modifier, firstSlot, optionsValue, colorsValue,
                            value, enabled, interactionSource, secondSlot, thirdSlotValue, paddingValue, mergedStyle, config,
                            extrasValue, count, maskChar, shapeValue), composer),
                    composer, 56);
        } else {
            // When skipped, the passed arguments become the values the restart block captures.
            composer.skipToGroupEnd();
            styleValue = textStyle;
            optionsValue = options;
            shapeValue = shape;
            colorsValue = colors;
            paddingValue = padding;
            extrasValue = extrasArg;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps the resolved values together with the original changed, changed1 and
            // defaults words, so a rerun rebuilds the same masks.
            scope.block = new FieldRestart(value, modifier, enabled, styleValue, optionsValue, firstSlot, secondSlot,
                    thirdSlotValue, count, maskChar, config, extrasValue, shapeValue, colorsValue, paddingValue, changed,
                    changed1, defaults);
        }
    }
}
