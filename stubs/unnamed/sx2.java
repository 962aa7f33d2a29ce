package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.FloatRef (a captured local that a lambda may change) under the name sx2. */
public final class sx2 {
    public float g;
}
