/*
 * Runs one of three click actions when p is called, chosen by kind, which each constructor fixes
 * through its parameter order. The untyped fields target, state and callback are cast back to the
 * types that constructor took. Kind 0 hands a SuspendLambdaBlock for the session to ix.N together
 * with the coroutine scope. Kind 1 writes into three state holders, and kind 2 either toggles
 * selection or passes the session id to the callback.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import ai.synelor.app.data.model.ChatSession;
import kotlin.Unit;

public final class ChatSessionAction implements v71 {
    public final byte kind;
    public final ChatSession session;
    public final Object target;
    public final Object state;
    public final Object callback;

    public ChatSessionAction(CoroutineScope target, ChatSessionSource state, g81 callback, ChatSession session) {
        this.kind = 0;
        this.target = target;
        this.state = state;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final Object p() {
        byte kind = this.kind;
        ChatSession session = this.session;
        Object unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object target = this.target;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    // The scope, source, callback and session are packed into a SuspendLambdaBlock
                    // of kind 11, which is passed to ix.N with 3 as the last argument.
                    ix.N((CoroutineScope) target, null, null, new SuspendLambdaBlock((ChatSessionSource) state, (g81) callback, this.session, null, (byte) 11), 3);
                    return unit;
                }
            // Writes the session id, then null, then TRUE into the three holders, in that order.
            case 1:
                ((yb2) target).setValue(session.getId());
                ((yb2) state).setValue(null);
                ((yb2) callback).setValue(Boolean.TRUE);
                return unit;
            // The selection flag is read from the state holder when p runs, not when the action
            // was built.
            default:
                // In selection mode the session is toggled, otherwise it is opened
                if (((SessionListState) ((yb2) state).getValue()).isSelectionMode) {
                    ((TranscriptViewModel) target).toggleSelection(session.getId());
                } else {
                    ((g81) callback).f(session.getId());
                }
                return unit;
        }
    }

    public ChatSessionAction(TranscriptViewModel target, ChatSession session, g81 callback, yb2 state) {
        this.kind = 2;
        this.target = target;
        this.session = session;
        this.callback = callback;
        this.state = state;
    }

    public ChatSessionAction(ChatSession session, yb2 target, yb2 state, yb2 callback) {
        this.kind = 1;
        this.session = session;
        this.target = target;
        this.state = state;
        this.callback = callback;
    }
}
