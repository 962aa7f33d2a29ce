/*
 * Builds immutable messages by editing a private mutable copy. The constructor takes a mutable
 * instance from an immutable default, build and buildPartial freeze that instance in place through
 * its schema, and ensureMutable swaps in a new mutable copy once it has been frozen. Because
 * buildPartial returns the same object it froze, anyone editing after a build must call
 * ensureMutable first.
 */
package unnamed;

public abstract class GeneratedBuilder implements BuildableMessage, Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public GeneratedBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Accepts only an immutable default. Otherwise Logger.check runs and construction stops.
        ProtoMessage message = defaultInstance.isImmutable() ? defaultInstance : null;
        if (message == null) {
            Logger.check("Default instance must be immutable.");
            throw null;
        } else {
            this.instance = defaultInstance.newMutableInstance();
        }
    }

    /** Copies the fields of {@code source} into {@code target} using the registered schema. */
    public static void mergeSchema(Object target, Object source) {
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.schemaFor(target.getClass()).merge(target, source);
    }

    public final ProtoMessage build() {
        ProtoMessage message = this.buildPartial();
        // Unlike buildPartial, this rejects a frozen message that fails ProtoMessage.isInitialized
        // by throwing MessageNotInitializedException.
        if (!ProtoMessage.isInitialized(message, true)) {
            throw new MessageNotInitializedException();
        }
        return message;
    }

    public final ProtoMessage buildPartial() {
        // An instance that is already frozen is returned as is, so repeated calls do not freeze it
        // twice.
        if (this.instance.isImmutable()) {
            return this.instance;
        } else {
            ProtoMessage message = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            return this.instance;
        }
    }

    public final GeneratedBuilder copy() {
        GeneratedBuilder builder = this.defaultInstance.newBuilder();
        // The copy shares the frozen instance with this builder, so both must call ensureMutable
        // before writing.
        builder.instance = this.buildPartial();
        return builder;
    }

    public final void ensureMutable() {
        if (this.instance.isImmutable()) {
            ProtoMessage target = this.defaultInstance.newMutableInstance();
            // Copies the frozen contents into a new mutable instance, so earlier build results
            // remain unchanged.
            mergeSchema(target, this.instance);
            this.instance = target;
        }
    }
}
