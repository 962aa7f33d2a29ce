/*
 * Holds one ScrollState; the constructor rejects null with a NullPointerException from getClass.
 */
package unnamed;

public final class ScrollStateHolder {
    public final ScrollState scrollState;

    public ScrollStateHolder(ScrollState scrollState) {
        scrollState.getClass();
        this.scrollState = scrollState;
    }
}
