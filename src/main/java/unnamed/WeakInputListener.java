/*
 * Forwards input callbacks to a target held through a WeakReference, so the listener does not keep
 * the target reachable. The InputHolder constructor sets mode 0, where callbacks only dereference
 * the holder's fields. The InputSession constructor sets mode 1, where text, reset and edit
 * callbacks become entries in the session's text, focus and selection queues. A callback is
 * dropped when the target is gone or, in mode 1, when the session is inactive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakInputListener extends InputListener {
    public final byte mode;
    public final WeakReference target;

    public WeakInputListener(InputHolder inputHolder) {
        this.mode = (byte) 0;
        this.target = new WeakReference(inputHolder);
    }

    @Override
    public final void onInput(int i, CharSequence charSequence) {
        byte b = this.mode;
        WeakReference weakReference = this.target;
        switch (b) {
            case 0:
                // A collected holder is skipped; otherwise view and filter are dereferenced,
                // throwing if either is null, and nothing is recorded.
                InputHolder inputHolder = (InputHolder) weakReference.get();
                if (inputHolder != null) {
                    inputHolder.view.getClass();
                    inputHolder.filter.getClass();
                }
                break;
            default:
                // Text is queued only for a live session that is active and not closed.
                if (weakReference.get() != null && !((InputSession) weakReference.get()).closed && ((InputSession) weakReference.get()).active) {
                    InputSession session = (InputSession) weakReference.get();
                    TextEvent textEvent = new TextEvent(i, charSequence);
                    EventQueue eventQueue = session.textQueue;
                    // The queue is created on first use and stored on the session so later events
                    // share it.
                    if (eventQueue == null) {
                        EventQueue obj = new EventQueue();
                        session.textQueue = obj;
                        eventQueue = obj;
                    }
                    InputSession.enqueue(eventQueue, textEvent);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onReset() {
        byte b = this.mode;
        WeakReference weakReference = this.target;
        switch (b) {
            case 0:
                InputHolder inputHolder = (InputHolder) weakReference.get();
                if (inputHolder != null) {
                    inputHolder.filter.getClass();
                }
                break;
            default:
                // Unlike onInput, reset does not check closed; an active session gets Boolean.TRUE
                // on its lazily created focus queue.
                if (weakReference.get() != null && ((InputSession) weakReference.get()).active) {
                    InputSession session = (InputSession) weakReference.get();
                    Boolean trueValue = Boolean.TRUE;
                    EventQueue focusQueue = session.focusQueue;
                    if (focusQueue == null) {
                        EventQueue newQueue = new EventQueue();
                        session.focusQueue = newQueue;
                        focusQueue = newQueue;
                    }
                    InputSession.enqueue(focusQueue, trueValue);
                    break;
                }
        }
    }

    @Override
    public final void onEvent(EditAction editAction) {
        byte b = this.mode;
        WeakReference weakReference = this.target;
        switch (b) {
            case 0:
                InputHolder inputHolder = (InputHolder) weakReference.get();
                if (inputHolder != null) {
                    inputHolder.filter.getClass();
                }
                break;
            default:
                if (weakReference.get() != null && ((InputSession) weakReference.get()).active) {
                    // Kind -1 is resolved from the session's flags: if any of the low 15 bits is
                    // set and isMultiLineType is false, the kind becomes 2, otherwise it stays -1.
                    // Example: flags 1 with isMultiLineType false gives kind 2, and flags 0 keeps
                    // -1.
                    if (editAction.kind == -1) {
                        EditAction command = editAction;
                        int flags = ((InputSession) weakReference.get()).flags;
                        editAction = new EditAction(command.value, (flags & 32767) != 0 && !CommonUtils.isMultiLineType(flags) ? 2 : -1);
                    }
                    EditAction enqueueCommand = editAction;
                    InputSession session = (InputSession) weakReference.get();
                    // Edit actions go to the selection queue, created on first use.
                    EventQueue eventQueue = session.selectionQueue;
                    if (eventQueue == null) {
                        EventQueue obj = new EventQueue();
                        session.selectionQueue = obj;
                        eventQueue = obj;
                    }
                    InputSession.enqueue(eventQueue, enqueueCommand);
                }
                break;
        }
    }

    public WeakInputListener(InputSession inputSession) {
        this.mode = (byte) 1;
        this.target = new WeakReference(inputSession);
    }
}
