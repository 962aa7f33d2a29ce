/*
 * Adapts a CancellableContinuation for an oc2 owner. Context, resumeWith, exception handling,
 * completeResume and segment updates go straight to the delegate. Both resume paths also clear the
 * owner's entry through oc2.i. The method named cancel clears it unconditionally, then calls E on
 * the delegate with Unit, the delegate's i and a CompositeLambda around a q41 built over the owner
 * and this bridge. tryResume clears it only when the delegate returns a non-null token, so a
 * failed attempt leaves the entry in place.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationBridge implements ContinuationInterface, ItemCallback {
    public final oc2 owner;
    public final CancellableContinuation delegate;

    public ContinuationBridge(oc2 owner, CancellableContinuation delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onItemUpdated(j73 segment, int index) {
        this.delegate.a(segment, index);
    }

    @Override
    public final ei0 getContext() {
        return this.delegate.k;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.g(obj);
    }

    @Override
    public final void cancel(Object obj, ComposeFunction3 composeFunction3) {
        Unit unit = (Unit) obj;
        oc2.i.set(this.owner, null);
        q41 onCancel = new q41(this.owner, this, (byte) 18);
        CancellableContinuation cancellableContinuation = this.delegate;
        cancellableContinuation.E(unit, cancellableContinuation.i, new CompositeLambda(onCancel, (byte) 1));
    }

    @Override
    public final i7 tryResume(Object obj, ComposeFunction3 composeFunction3) {
        Unit unit = (Unit) obj;
        i7 token = this.delegate.j(unit, new CompositeLambda(this.owner, this));
        if (token != null) {
            oc2.i.set(this.owner, null);
        }
        return token;
    }

    @Override
    public final boolean handleException(Throwable th) {
        return this.delegate.l(th);
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.v(obj);
    }
}
