/*
 * Holds a wrapper source as the delegate behind the Wrapper interface.
 */
package unnamed;

public final class ForwardingWrapper implements Wrapper {
    public final WrapperSource delegate;

    public ForwardingWrapper(WrapperSource source) {
        this.delegate = source;
    }
}
