package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.ObjectRef (a captured local that a lambda may change) under the name ValueRef. */
public final class ValueRef {
    public Object value;
}
