/*
 * Recognizes a tap-like gesture from two pointer streams. processPhase tracks Candidate changes in
 * selectedCandidate, and processFrame tracks FrameHandler changes in pendingCandidate. In the Main
 * phase each stream holds the first press, then recognizes it once every pointer is released, or
 * cancels when a pointer is consumed or strays. In the Final phase it cancels if another handler
 * consumed a different pointer. status moves between "idle", "waiting" and "recognized", and
 * resetState clears only the stream named by its flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class RecognitionController extends GestureNode {

    /**
     * Press held by the frame stream between its first down and its release or cancel.
     */
    public FrameHandler pendingCandidate;
    /**
     * Press held by the phase stream; null means no gesture is in progress there.
     */
    public Candidate selectedCandidate;

    public RecognitionController(CoroutineScopeHolder coroutineScopeHolder, IndicationSource indicationSource, boolean z, boolean z2, String str, SemanticRole role, Coroutine coroutine) {
        super(coroutineScopeHolder, indicationSource, z, z2, str, role, coroutine);
    }

    @Override
    public final void processPhase(InputFrame inputFrame, Phase phase) {
        ArrayList candidates = (ArrayList) inputFrame.changes;
        initialize();
        // The tracker delegate is created once, on the first event after tracking is enabled.
        if (trackingEnabled && trackerNode == null) {
            TrackerNode node = new TrackerNode(this);
            attachDelegate(node);
            trackerNode = node;
        }
        if (phase == Phase.Main) {
            // With nothing selected, any pointer going from up to down starts a press. The change
            // that gets consumed and selected is always the first in the list, whichever pointer
            // triggered the loop.
            if (selectedCandidate == null) {
                int size = candidates.size();
                for (int i = 0; i < size; i++) {
                    Candidate candidate = (Candidate) candidates.get(i);
                    if (!candidate.previousPressed && candidate.pressed) {
                        Candidate firstCandidate = (Candidate) candidates.get(0);
                        firstCandidate.consumed = true;
                        selectedCandidate = firstCandidate;
                        // Without tracking, the press is still held for release, but status and
                        // callbacks are left alone.
                        if (!trackingEnabled) {
                            return;
                        }
                        status = "waiting";
                        onCandidateDown(firstCandidate);
                        return;
                    }
                }
                return;
            }
            int size2 = candidates.size();
            // Recognition needs every change to be an unconsumed release; the first that is not
            // sends the code into the slop check, which returns either way.
            for (int i2 = 0; i2 < size2; i2++) {
                Candidate candidate = (Candidate) candidates.get(i2);
                if (candidate.consumed || !candidate.previousPressed || candidate.pressed) {
                    // Not every pointer was released: cancel once one moved past the touch slop.
                    float touchSlop = ((ViewConfig) NodeLocals.currentValueOf(this, LocalKeys.viewConfiguration)).touchSlop();
                    int size3 = candidates.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        Candidate change = (Candidate) candidates.get(i3);
                        long position = change.position;
                        Candidate selected = selectedCandidate;
                        selected.getClass();
                        // The distance from the selected press position, in any direction, counts
                        // against the slop.
                        boolean outsideSlop = Offsets.getDistance(Offsets.minus(position, selected.position)) > touchSlop;
                        // With a slop of 8, a pointer at (10, 0) after a press at (0, 0) is 10
                        // away and cancels; one at (3, 4) is 5 away and the press stays selected.
                        if (change.consumed || outsideSlop) {
                            resetState(true);
                            return;
                        }
                    }
                    return;
                }
            }
            ((Candidate) candidates.get(0)).consumed = true;
            if (trackingEnabled) {
                status = "recognized";
                Candidate selected = selectedCandidate;
                selected.getClass();
                onRecognized(selected.position, true);
                onRecognitionFinished();
            }
            selectedCandidate = null;
            return;
        }
        if (phase == Phase.Final) {
            if (selectedCandidate != null) {
                int size4 = candidates.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    Candidate candidate = (Candidate) candidates.get(i4);
                    // A consumed change other than the selected one means another handler claimed
                    // the gesture, so the press is dropped.
                    if (candidate.consumed && candidate != selectedCandidate) {
                        resetState(true);
                        break;
                    }
                }
            }
            // A recognized status lasts only until the Final phase of the same pass, then falls
            // back to idle.
            if (Intrinsics.areEqual(status, "recognized")) {
                status = "idle";
            }
        }
    }

    @Override
    public final void processFrame(Frame frame, Phase phase, long j) {
        // The base class processes the frame first; this method then applies its own recognition.
        super.processFrame(frame, phase, j);
        if (phase == Phase.Main) {
            // Same release-or-cancel rule as processPhase, except that leaving the bounds from
            // computeBounds cancels instead of the touch slop.
            if (pendingCandidate != null) {
                List list = frame.changes;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (!OutlinedThumbIcons.isReleased((FrameHandler) list.get(i))) {
                        long bounds = computeBounds(j);
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            FrameHandler change = (FrameHandler) list.get(i2);
                            if (change.isConsumed() || OutlinedThumbIcons.isOutOfBounds(change, j, bounds)) {
                                resetState(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((FrameHandler) list.get(0)).consume();
                if (trackingEnabled) {
                    status = "recognized";
                    FrameHandler pending = pendingCandidate;
                    pending.getClass();
                    // Reports the frame press with false, where the phase stream passes true.
                    onRecognized(pending.position, false);
                    onRecognitionFinished();
                }
                pendingCandidate = null;
                return;
            }
            // A new press needs isFirstDown with these flags; the first change is consumed and
            // held until release.
            if (PointerEvents.isFirstDown(frame, true, false)) {
                FrameHandler firstDown = (FrameHandler) frame.changes.get(0);
                firstDown.consume();
                pendingCandidate = firstDown;
                if (trackingEnabled) {
                    status = "waiting";
                    onPendingDown(firstDown);
                    return;
                }
            }
            return;
        }
        if (phase == Phase.Final) {
            if (pendingCandidate != null) {
                List list2 = frame.changes;
                int size3 = list2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    FrameHandler change = (FrameHandler) list2.get(i3);
                    if (change.isConsumed() && change != pendingCandidate) {
                        resetState(false);
                        break;
                    }
                }
            }
            if (Intrinsics.areEqual(status, "recognized")) {
                status = "idle";
            }
        }
    }

    @Override
    public final void onReset() {
        // Reset cancels only the phase stream.
        resetState(true);
    }

    /**
     * true clears selectedCandidate and false clears pendingCandidate. onCancelled receives the
     * same flag, and status returns to idle in both cases.
     */
    public final void resetState(boolean z) {
        if (z) {
            selectedCandidate = null;
        } else {
            pendingCandidate = null;
        }
        onCancelled(z);
        status = "idle";
    }

    @Override
    public final void releaseResources() {
        // A cancel is emitted for an outstanding press only when a holder exists. The press event
        // is cleared either way, and then the frame stream is reset.
        CoroutineScopeHolder coroutineScopeHolder = this.holder;
        if (coroutineScopeHolder != null) {
            PressEvent press = pressEvent;
            if (press != null) {
                coroutineScopeHolder.emit(new PressCancel(press));
            }
        }
        pressEvent = null;
        resetState(false);
    }
}
