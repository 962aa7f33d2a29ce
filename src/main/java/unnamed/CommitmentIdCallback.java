/*
 * Turns the no-argument call p() into a call of a one-argument callback with the commitment's id,
 * and then returns Kotlin's Unit.
 */
package unnamed;

import ai.synelor.app.data.model.Commitment;
import kotlin.Unit;

public final class CommitmentIdCallback implements v71 {
    public final byte kind;
    public final UnaryLambda callback;
    public final Commitment commitment;

    public CommitmentIdCallback(UnaryLambda callback, Commitment commitment, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.commitment = commitment;
    }

    @Override
    public final Object p() {
        // Every kind value, including unlisted ones through default, takes the same path, so kind
        // never changes what is passed or returned.
        switch (kind) {
            case 0:
                this.callback.apply(this.commitment.getId());
                return Unit.INSTANCE;
            case 1:
                this.callback.apply(this.commitment.getId());
                return Unit.INSTANCE;
            default:
                this.callback.apply(this.commitment.getId());
                return Unit.INSTANCE;
        }
    }
}
