package unnamed;

/** Stand-in: kotlin.Unit under its minified name; the field is kotlin.Unit.INSTANCE itself. */
public final class j14 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private j14() {
    }
}
