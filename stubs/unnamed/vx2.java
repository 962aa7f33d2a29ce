package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.ObjectRef (a captured local that a lambda may change) under the name vx2. */
public final class vx2 {
    public Object g;
}
