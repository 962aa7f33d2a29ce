/*
 * Packs many unrelated one-argument callbacks into one class. The byte kind chosen at construction
 * picks the branch that invoke runs, and each branch casts target and argument to the types it
 * needs. Some branches use p1 as a list index and pass the element to a function. Others receive a
 * completion Throwable and undo a registration: they close input connections or remove frame
 * callbacks, awaiters or listeners. Key-event branches return whether they took the key, and one
 * branch allocates a snapshot record. Nothing checks types, so each kind must be built with the
 * matching target and argument.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import ai.synelor.app.data.model.AdminUser;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1<Object, Object>, ValueCallback {

    /**
     * Selects the branch of invoke; any value other than 0 through 16 falls to the default
     * cancellation branch.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public ActionDispatcher(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds the kind-10 dismiss key handler; the boolean parameter is not stored.
     */
    public ActionDispatcher(DismissHandler dismissHandler, boolean z, MutableBooleanState mutableBooleanState) {
        this.kind = (byte) 10;
        this.target = dismissHandler;
        this.argument = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // p1 is an index into the stored list, e.g. p1 = 2 passes list.get(2) to the
                // function; an index outside the list throws from get.
                return ((ElementFunction) this.target).invoke(((List) this.argument).get(((Number) p1).intValue()));
            case 1:
                String tier = (String) p1;
                // getClass() acts as a null check, so a null tier or id throws before any job is
                // launched.
                tier.getClass();
                AdminViewModel adminViewModel = (AdminViewModel) this.target;
                String id = ((AdminUser) this.argument).getId();
                id.getClass();
                // The job captures the view model, the user id and the new tier. The launcher
                // call's result is discarded, so this returns Unit without waiting for the job.
                CoroutineLauncher.launch(ViewModelScopes.of(adminViewModel), null, null, new AccountActionJob(adminViewModel, id, tier, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 2:
                return ((ElementFunction) this.target).invoke(((List) this.argument).get(((Number) p1).intValue()));
            case 3:
                // The throwable is not looked at; the same cleanup runs whatever ended the
                // session.
                Throwable th = (Throwable) p1;
                InputSessionManager sessionManager = (InputSessionManager) this.target;
                // Under the manager's lock, marks it disposed and closes every connection still
                // reachable through its references. It nulls each holder's field so that
                // connection is not closed twice, and skips references whose holder is gone.
                synchronized (sessionManager.lock) {
                    sessionManager.disposed = true;
                    ObjectVector connections = sessionManager.connections;
                    Object[] objArr = connections.content;
                    int size = connections.size;
                    for (int i = 0; i < size; i++) {
                        InputConnectionHolder holder = (InputConnectionHolder) ((ConnectionReference) objArr[i]).get();
                        if (holder != null) {
                            InputConnection inputConnection = holder.connection;
                            if (inputConnection != null) {
                                inputConnection.closeConnection();
                                holder.connection = null;
                            }
                        }
                    }
                    // Clearing after the loop drops every reference, including those whose holders
                    // were already collected.
                    sessionManager.connections.clear();
                }
                // Outside the lock, clears the session's current value and stops its owner.
                TextInputState inputState = ((TextInputSession) this.argument).state;
                inputState.current.set(null);
                inputState.owner.stop();
                return Unit.INSTANCE;
            case 4:
                Throwable th2 = (Throwable) p1;
                FrameCallbackRegistry registry = (FrameCallbackRegistry) this.target;
                FrameCallbackHandle callback = (FrameCallbackHandle) this.argument;
                // Removal happens under the registry lock because other code reads the callback
                // list under the same lock.
                synchronized (registry.lock) {
                    registry.callbacks.remove(callback);
                }
                return Unit.INSTANCE;
            case 5:
                Throwable th3 = (Throwable) p1;
                ((Choreographer) ((UiDispatcher) this.target).choreographer).removeFrameCallback((FrameCallbackHandle) this.argument);
                return Unit.INSTANCE;
            case 6:
                return ((ItemFunction) this.target).invoke(((List) this.argument).get(((Number) p1).intValue()));
            case 7:
                KeyEvent keyEvent = ((KeyEventWrapper) p1).nativeEvent;
                boolean handled = false;
                // Clears the selection and reports the key taken only when a selection handle is
                // showing, the code is Android's back key (4) and the event type is 1. Any other
                // key returns false so it can propagate.
                if (((SelectionController) this.target).getHandleState() == HandleState.Selection && keyEvent.getKeyCode() == 4 && KeyEvents.type(keyEvent) == 1) {
                    ((SelectionManager) this.argument).updateSelection(null);
                    handled = true;
                }
                return handled;
            case 8:
                KeyEvent keyEvent2 = ((KeyEventWrapper) p1).nativeEvent;
                FocusManager focusManager = (FocusManager) this.target;
                // Key codes are compared packed into the upper 32 bits.
                if (KeyCodes.matches(KeyEvents.key(keyEvent2), 81604378624L)) {
                    ((FocusOwner) focusManager).moveFocus(2, true);
                    return true;
                }
                // A match on this constant skips to moving focus in direction 2 below. Otherwise
                // shift with one key steps back through the navigator, and any of three keys moves
                // focus in direction 1.
                if (!KeyCodes.matches((long) keyEvent2.getKeyCode() << 32, -4294967300294967296L)) {
                    if (keyEvent2.isShiftPressed() && KeyCodes.matches((long) keyEvent2.getKeyCode() << 32, 261993005056L)) {
                        FocusNavigator.navigatePrevious((FocusNavigator) this.argument);
                        return Boolean.TRUE;
                    }
                    if (KeyCodes.matches((long) keyEvent2.getKeyCode() << 32, 85899345920L) || KeyCodes.matches((long) keyEvent2.getKeyCode() << 32, -4294967304589934592L) || KeyCodes.matches((long) keyEvent2.getKeyCode() << 32, 261993005056L)) {
                        ((FocusOwner) focusManager).moveFocus(1, true);
                        return true;
                    }
                    // Unmatched keys return false so other handlers still see them.
                    return Boolean.FALSE;
                }
                ((FocusOwner) focusManager).moveFocus(2, true);
                return true;
            case 9:
                KeyEvent keyEvent3 = ((KeyEventWrapper) p1).nativeEvent;
                // Primary gestures run the target action and secondary gestures run the argument
                // action; each returns true only when it ran.
                if (KeyGestures.isPrimaryAction(keyEvent3)) {
                    ((Coroutine) this.target).invoke();
                    return Boolean.TRUE;
                }
                if (KeyGestures.isSecondaryAction(keyEvent3)) {
                    ((Coroutine) this.argument).invoke();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 10:
                KeyEvent keyEvent4 = ((KeyEventWrapper) p1).nativeEvent;
                MutableBooleanState mutableBooleanState = (MutableBooleanState) this.argument;
                DismissHandler dismissHandler = (DismissHandler) this.target;
                // Dismisses only for type-1 events of the back key or one other key. The state is
                // still set to false and false is returned for every key, so no key is reported as
                // consumed.
                if (KeyEvents.type(keyEvent4) == 1) {
                    if (KeyChecks.isBackKey(keyEvent4) || KeyCodes.matches((long) keyEvent4.getKeyCode() << 32, 266287972352L)) {
                        dismissHandler.invoke();
                    }
                }
                mutableBooleanState.setValue(Boolean.FALSE);
                return Boolean.FALSE;
            case 11:
                InvalidSnapshots invalidSnapshots = (InvalidSnapshots) p1;
                long snapshotId;
                // The id counter is shared, so it is read and incremented under its lock; two
                // calls get consecutive ids n and n+1.
                synchronized (SnapshotIds.lock) {
                    snapshotId = SnapshotIds.nextId++;
                }
                return new SnapshotRecord(snapshotId, invalidSnapshots, (Function1) this.target, (Function1) this.argument);
            case 12:
                return ((EntryFunction) this.target).invoke(((List) this.argument).get(((Number) p1).intValue()));
            case 13:
                Throwable th4 = (Throwable) p1;
                PendingAwaiters pendingAwaiters = (PendingAwaiters) this.target;
                CancellableAwaiter awaiter = (CancellableAwaiter) this.argument;
                synchronized (pendingAwaiters.lock) {
                    ((ArrayList) pendingAwaiters.awaiters).remove(awaiter);
                }
                return Unit.INSTANCE;
            case 14:
                KeyEvent keyEvent5 = ((KeyEventWrapper) p1).nativeEvent;
                Source source = (Source) this.target;
                // Fires only while the source is visible, for type-1 events of one key; the state
                // job goes onto the supplied scope and the key is reported handled.
                if (source.isVisible() && KeyEvents.type(keyEvent5) == 1 && KeyCodes.matches((long) keyEvent5.getKeyCode() << 32, 476741369856L)) {
                    CoroutineLauncher.launch((CoroutineScope) this.argument, null, null, new StateJob(source, null, (byte) 3), 3);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 15:
                KeyEvent keyEvent6 = ((KeyEventWrapper) p1).nativeEvent;
                FocusManager focusManager2 = (FocusManager) this.target;
                InputDevice device = keyEvent6.getDevice();
                // Requires a device that supports source 513 and is either not virtual or reports
                // source 33554433; type-2 events from source 257 are ignored.
                if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent6.getSource() == 33554433)) {
                    if (KeyEvents.type(keyEvent6) == 2 && keyEvent6.getSource() != 257) {
                        // Codes 19, 20, 21 and 22 map to focus directions 5, 6, 3 and 4, and
                        // moveFocus's result is returned, so a move that fails leaves the key
                        // unhandled. Code 23 dismisses any text toolbar and always takes the key.
                        if (KeyMatcher.isKey(19, keyEvent6)) {
                            return Boolean.valueOf(((FocusOwner) focusManager2).moveFocus(5, true));
                        }
                        if (KeyMatcher.isKey(20, keyEvent6)) {
                            return Boolean.valueOf(((FocusOwner) focusManager2).moveFocus(6, true));
                        }
                        if (KeyMatcher.isKey(21, keyEvent6)) {
                            return Boolean.valueOf(((FocusOwner) focusManager2).moveFocus(3, true));
                        }
                        if (KeyMatcher.isKey(22, keyEvent6)) {
                            return Boolean.valueOf(((FocusOwner) focusManager2).moveFocus(4, true));
                        }
                        if (KeyMatcher.isKey(23, keyEvent6)) {
                            TextToolbarHost toolbar = ((SelectionController) this.argument).toolbar;
                            if (toolbar != null) {
                                ((TextToolbarImpl) toolbar).dismiss();
                            }
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 16:
                Throwable th5 = (Throwable) p1;
                InputSession session = ((SessionHandle) this.target).session;
                SessionListener listener = (SessionListener) this.argument;
                // Detaches the listener from the session when the waiting job completes or is
                // cancelled.
                session.listeners.remove(listener);
                return Unit.INSTANCE;
            default:
                Throwable th6 = (Throwable) p1;
                // Only a coded cancellation stores its code, and the compareAndSet from -256 means
                // the first code wins because later ones find the status changed. The pending
                // future is cancelled whatever the throwable.
                if (th6 instanceof CodedCancellationException) {
                    ResultHolder resultHolder = (ResultHolder) this.target;
                    int code = ((CodedCancellationException) th6).code;
                    resultHolder.status.compareAndSet(-256, code);
                }
                ((PendingFuture) this.argument).cancel(false);
                return Unit.INSTANCE;
        }
    }
}
