/*
 * Keeps a screen's controller and two snapshot states, one starting null and one starting empty.
 * getScreenState returns null until a value is set, and SAVER pairs the variant-29 save and
 * restore functions.
 */
package unnamed;

public final class ScreenStateHolder {
    public static final BigTextStyleHelper SAVER;
    public ScreenController controller;
    public final ObservableState screenState = SnapshotStates.create(null);
    public final ObservableState defaultState = SnapshotStates.create(DefaultValues.EMPTY);

    public final ScreenState getScreenState() {
        return (ScreenState) this.screenState.getValue();
    }

    static {
        SAVER = SaverFactory.saverOf(new StateSaveFunction((byte) 29), new StateRestoreFunction((byte) 29));
    }
}
