/*
 * Reads a scroll node's state as a float: kind 0 gives the current value and any other kind gives
 * the maximum.
 */
package unnamed;

public final class FloatValueProvider implements Coroutine {
    public final byte kind;
    public final ScrollNode owner;

    public FloatValueProvider(ScrollNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int value;
        switch (this.kind) {
            case 0:
                value = this.owner.state.value.getIntValue();
                break;
            default:
                value = this.owner.state.maxValue.getIntValue();
                break;
        }
        // The state is read on every call, so a current int of 120 returns 120.0f at that moment.
        return (float) value;
    }
}
