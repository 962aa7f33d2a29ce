package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.LongRef (a captured local that a lambda may change) under the name LongBox. */
public final class LongBox {
    public long value;
}
