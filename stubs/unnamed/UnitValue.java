package unnamed;

/** Stand-in: kotlin.Unit under the name UnitValue; both fields are kotlin.Unit.INSTANCE itself. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
