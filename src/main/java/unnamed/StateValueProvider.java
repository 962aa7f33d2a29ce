/*
 * Returns a value from the held StateHolder chosen by kind: the even kinds 0 to 10 read state's
 * current value, and every odd kind or any other number returns snapshot().
 */
package unnamed;

public final class StateValueProvider implements ComposeLambda {
    public final byte kind;
    public final StateHolder source;

    public StateValueProvider(StateHolder source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return source.state.getValue();
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            // Kind 11 or -1 also lands here and returns snapshot().
            default:
                return source.snapshot();
            case 2:
                return source.state.getValue();
            case 4:
                return source.state.getValue();
            case 6:
                return source.state.getValue();
            case 8:
                return source.state.getValue();
            case 10:
                return source.state.getValue();
        }
    }
}
