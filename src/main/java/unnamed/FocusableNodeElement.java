package unnamed;

final class FocusableNodeElement extends BaseModifierNodeElement {
    public final Function coordinates;
    public final RequestHandle focusRequester;
    public final Function scope;
    public final NodeHandle state;

    public FocusableNodeElement(NodeHandle state, Function scope, RequestHandle coordinates, Function onFocusChangeListener) {
        this.state = state;
        this.scope = scope;
        this.focusRequester = coordinates;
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
        int iHashCode = this.scope.hashCode();
        int iHashCode2 = this.state.hashCode();
        RequestHandle coroutine = this.focusRequester;
        return this.coordinates.hashCode() + ((((iHashCode2 * 31) + iHashCode) * 31) + (coroutine != null ? coroutine.hashCode() : 0)) * 31;
    }

    @Override
    public final ModifierNode createNode() {
        RequestHandle coroutine = this.focusRequester;
        Function onFocusChangeListener = this.coordinates;
        NodeHandle modifierNodeHandle = this.state;
        return new FocusableNode(modifierNodeHandle, this.scope, coroutine, onFocusChangeListener);
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        FocusableNode focusTargetModifierNode = (FocusableNode) modifierNode;
        NodeHandle modifierNodeHandle = focusTargetModifierNode.handle;
        modifierNodeHandle.node = null;
        NodeHandle modifierNodeHandle2 = this.state;
        focusTargetModifierNode.handle = modifierNodeHandle2;
        modifierNodeHandle2.node = focusTargetModifierNode;
        AttachState initialState = focusTargetModifierNode.attached ? AttachState.Attached : AttachState.Detached;
        modifierNodeHandle2.state = initialState;
        focusTargetModifierNode.scope = this.scope;
        focusTargetModifierNode.focusRequester = this.focusRequester;
        focusTargetModifierNode.coordinates = this.coordinates;
    }
}
