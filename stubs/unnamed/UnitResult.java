package unnamed;

/** Stand-in: kotlin.Unit under the name UnitResult; the field is kotlin.Unit.INSTANCE itself. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
