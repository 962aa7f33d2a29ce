package unnamed;

/** Stand-in: kotlin.jvm.internal.Ref.LongRef (a captured local that a lambda may change) under the name LongHolder. */
public final class LongHolder {
    public long value;
}
