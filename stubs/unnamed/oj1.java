package unnamed;

/** Stand-in: Compose's snapshot-state factory (mutableStateOf) under its minified name. */
public final class oj1 {
    private oj1() {
    }

    /** mutableStateOf(value). */
    public static yb2<Object> p(Object value) {
        return new yb2<>(value);
    }
}
