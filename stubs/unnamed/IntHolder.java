package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.IntRef (a captured local that a lambda may change) under the name IntHolder. */
public final class IntHolder {
    public int value;
}
