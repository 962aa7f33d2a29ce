/*
 * Forwards listener events to a nesting-depth counter: increment adds one to the owner's
 * nestingDepth and decrement subtracts one, and the ValueState argument is not used.
 */
package unnamed;

public final class CounterCallback implements CounterListener {

    // kind 0 counts on a Composer owner, any other kind on a StateTracker owner
    public final byte kind;
    public final Object owner;

    public CounterCallback(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void decrement(ValueState mutableState) {
        // If the owner's class does not match kind, the cast here fails with ClassCastException.
        switch (kind) {
            case 0:
                ((Composer)owner).nestingDepth--;
                break;
            default:
                ((StateTracker)owner).nestingDepth--;
                break;
        }
    }

    @Override
    public final void increment(ValueState mutableState) {
        switch (kind) {
            case 0:
                ((Composer)owner).nestingDepth++;
                break;
            default:
                ((StateTracker)owner).nestingDepth++;
                break;
        }
    }
}
