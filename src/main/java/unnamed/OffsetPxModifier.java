/*
 * A modifier element that holds an offset function. It creates OffsetPxNode instances and later
 * pushes the function into an existing node, always with rtlAware set to true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class OffsetPxModifier extends ModifierElement {
    public final Function1 offset;

    public OffsetPxModifier(Function1 offset) {
        this.offset = offset;
    }

    @Override
    public final ModifierNode create() {
        OffsetPxNode node = new OffsetPxNode();
        node.offset = this.offset;
        node.rtlAware = true;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        OffsetPxNode offsetPxNode = (OffsetPxNode) modifierNode;
        Function1 current = offsetPxNode.offset;
        Function1 updated = this.offset;
        // The node's layer gets setEnabled(false) only when the function instance differs or
        // rtlAware was off; an identical function leaves the layer alone.
        if (current != updated || !offsetPxNode.rtlAware) {
            Nodes.layerOf(offsetPxNode).setEnabled(false);
        }
        offsetPxNode.offset = updated;
        offsetPxNode.rtlAware = true;
    }

    @Override
    public final boolean equals(Object obj) {
        OffsetPxModifier offsetPxModifier;
        if (this == obj) {
            return true;
        }
        if (obj instanceof OffsetPxModifier) {
            offsetPxModifier = (OffsetPxModifier) obj;
        } else {
            offsetPxModifier = null;
        }
        // Equality is by function reference, so two separate lambdas with the same body compare
        // unequal.
        return offsetPxModifier != null && this.offset == offsetPxModifier.offset;
    }

    @Override
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), which folds in the fixed rtlAware value.
        return this.offset.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "OffsetPxModifier(offset=" + this.offset + ", rtlAware=true)";
    }
}
