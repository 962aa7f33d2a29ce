/*
 * Single shared v82 instance: equality is by identity with a fixed hash code, a() returns a new
 * NodeStateImpl on every call, and b() only casts its argument.
 */
package unnamed;

final class EmptyNodeFactory extends v82 {
    public static final EmptyNodeFactory INSTANCE = new EmptyNodeFactory();

    private EmptyNodeFactory() {
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    @Override
    public final q82 a() {
        return new NodeStateImpl();
    }

    @Override
    public final void b(q82 state) {
        NodeStateImpl nodeState = (NodeStateImpl) state;
    }
}
