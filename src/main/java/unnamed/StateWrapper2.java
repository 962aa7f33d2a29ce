/*
 * Builder over a ProtoMessage: getState returns the builder's instance field directly, and clone
 * delegates to copy().
 */
package unnamed;

public final class StateWrapper2 extends GeneratedBuilder implements MessageView {
    @Override
    public final ProtoMessage getState() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public StateWrapper2(ProtoMessage message) {
        super(message);
    }
}
