/*
 * Describes a focusable modifier by four references and turns them into a FocusableNode.
 * createNode builds a fresh node, and updateNode moves an existing node onto the current values,
 * rewiring the two-way link between node and NodeHandle. Equality compares all four by reference,
 * so a new lambda or handle instance makes two elements unequal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class FocusableNodeElement extends BaseModifierNodeElement {
    public final Function1 coordinates;
    public final RequestHandle focusRequester;
    public final Function1 scope;
    public final NodeHandle state;

    public FocusableNodeElement(NodeHandle state, Function1 scope, RequestHandle focusRequester, Function1 onFocusChangeListener) {
        this.state = state;
        this.scope = scope;
        this.focusRequester = focusRequester;
        // The fourth constructor argument is stored in the field named coordinates.
        this.coordinates = onFocusChangeListener;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FocusableNodeElement) && this.state == ((FocusableNodeElement) other).state && this.scope == ((FocusableNodeElement) other).scope && this.focusRequester == ((FocusableNodeElement) other).focusRequester && this.coordinates == ((FocusableNodeElement) other).coordinates;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int scopeHash = this.scope.hashCode();
        int stateHash = this.state.hashCode();
        RequestHandle focusRequester = this.focusRequester;
        // Only focusRequester may be null here; state, scope and coordinates must be non-null or
        // hashing throws.
        return this.coordinates.hashCode() + ((((stateHash * 31) + scopeHash) * 31) + (focusRequester != null ? focusRequester.hashCode() : 0)) * 31;
    }

    @Override
    public final ModifierNode createNode() {
        RequestHandle focusRequester = this.focusRequester;
        Function1 onFocusChangeListener = this.coordinates;
        NodeHandle modifierNodeHandle = this.state;
        return new FocusableNode(modifierNodeHandle, this.scope, focusRequester, onFocusChangeListener);
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        FocusableNode focusTargetModifierNode = (FocusableNode) modifierNode;
        NodeHandle modifierNodeHandle = focusTargetModifierNode.handle;
        // The previous handle is unlinked first so it no longer points at this node. If it is the
        // same handle as state, the following lines link it again.
        modifierNodeHandle.node = null;
        NodeHandle handle = this.state;
        focusTargetModifierNode.handle = handle;
        handle.node = focusTargetModifierNode;
        // The handle's state mirrors whether the node is currently attached.
        AttachState initialState = focusTargetModifierNode.attached ? AttachState.Attached : AttachState.Detached;
        handle.state = initialState;
        focusTargetModifierNode.scope = this.scope;
        focusTargetModifierNode.focusRequester = this.focusRequester;
        focusTargetModifierNode.coordinates = this.coordinates;
    }
}
