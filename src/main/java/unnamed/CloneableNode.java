/*
 * A GeneratedBuilder whose clone returns copy() and whose getContext returns the inherited field
 * g.
 */
package unnamed;

public final class CloneableNode extends GeneratedBuilder implements CopyableMessage {
    @Override
    public final SchemaContext getContext() {
        return g;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableNode(SchemaContext schemaContext) {
        super(schemaContext);
    }
}
