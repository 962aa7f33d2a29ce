package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.FloatRef (a captured local that a lambda may change) under the name VelocityRef. */
public final class VelocityRef {
    public float value;
}
