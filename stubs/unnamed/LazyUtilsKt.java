package unnamed;

/** Stand-in: Compose's mutableStateOf under the minified holder the decompiled files call (LazyUtilsKt.p). */
public final class LazyUtilsKt {
    private LazyUtilsKt() {
    }

    public static yb2<Object> p(Object value) {
        return new yb2<>(value);
    }
}
