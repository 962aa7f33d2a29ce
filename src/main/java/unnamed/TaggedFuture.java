/*
 * Future whose pending description shows the tag of its completer. When the completer reference
 * yields null, the description says so instead.
 */
package unnamed;

public final class TaggedFuture extends AbstractFutureBase {
    public final CompleterRef completer;

    public TaggedFuture(CompleterRef completerRef) {
        this.completer = completerRef;
    }

    @Override
    public final String pendingToString() {
        Completer completer = (Completer) this.completer.ref.get();
        if (completer != null) {
            return "tag=[" + completer.tag + "]";
        }
        return "Completer object has been garbage collected, future will fail soon";
    }
}
