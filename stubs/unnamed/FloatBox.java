package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.FloatRef (a captured local that a lambda may change) under the name FloatBox. */
public final class FloatBox {
    public float value;
}
