/*
 * Read-only view over a StateAggregator: isInitialized reports its initialized flag, and getValue
 * reads its current value on every call, so later changes show through.
 */
package unnamed;

public final class ReadOnlyStateWrapper implements ReadableState, ValueHolder {

  public final StateAggregator state;

  public ReadOnlyStateWrapper(StateAggregator state) {
    super();
    this.state = state;
  }

  @Override
  public final boolean isInitialized() {
    return state.initialized;
  }

  @Override
  public final Object getValue() {
    return state.current.getValue();
  }
}
