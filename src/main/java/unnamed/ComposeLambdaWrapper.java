/*
 * Deferred render call that re-invokes one of two component renderers with its captured content,
 * state, labels and colors. Kind 0 calls render and any other kind calls renderVariant. Both
 * accept the composer and an unused integer, and they pass the captured change bits with bit 1
 * forced on through ChangedFlags.update.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambdaWrapper implements Combiner {

    public final byte kind;
    public final ContentSlot content;
    public final ComponentState state;
    public final LabelSet labels;
    public final ColorSet colors;
    public final int changedBits;

    public ComposeLambdaWrapper(ContentSlot content, ComponentState state, LabelSet labels, ColorSet colors, int changedBits, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
                break;
            default:
                break;
        }
        this.content = content;
        this.state = state;
        this.labels = labels;
        this.colors = colors;
        this.changedBits = changedBits;
    }

    @Override
    public final Object combine(Object p1, Object p2) {

        Unit unit = Unit.INSTANCE;
        int flags;
        UiComposer composer;
        switch (this.kind) {
            case 0:
                composer = (UiComposer) p1;
                ((Integer) p2).getClass();
                // Bit 1 is forced on before the update, e.g. captured bits 6 become 7.
                flags = ChangedFlags.update(this.changedBits | 1);
                Components.render(this.content, this.state, this.labels, this.colors, composer, flags);
                return unit;

            default:
                DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
                composer = (UiComposer) p1;
                ((Integer) p2).getClass();
                flags = ChangedFlags.update(this.changedBits | 1);
                Components.renderVariant(this.content, this.state, this.labels, this.colors, composer, flags);
                return unit;
        }
    }
}
