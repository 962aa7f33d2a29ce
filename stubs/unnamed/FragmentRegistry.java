package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: androidx.fragment's FragmentManager, reduced to what the host activity drives: its
 * state number and flags. The app adds no fragments, so the store stays empty and every dispatch
 * reaches no fragment.
 */
public class FragmentRegistry {
    /** FragmentManagerViewModel's saved flag. */
    public static final class RetainedState {
        public boolean saved;
    }

    /** FragmentStore: the added fragments. */
    public static final class FragmentStore {
        public final ArrayList<FragmentNode> added = new ArrayList<>();

        public List<FragmentNode> fragments() {
            return new ArrayList<>(added);
        }
    }

    /** FragmentLayoutInflaterFactory: makes views only for <fragment> tags, of which there are none. */
    public static final class InflaterFactory {
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // Gives null even for a fragment tag, which the real FragmentLayoutInflaterFactory
            // turns into a fragment's view.
            return null;
        }
    }

    public final FragmentStore store = new FragmentStore();
    public final RetainedState retainedState = new RetainedState();
    public final InflaterFactory inflaterFactory = new InflaterFactory();
    public final ActivityHost host;
    public boolean stateSaved;
    public boolean stopped;
    public boolean destroyed;
    public int curState = -1;
    public Object pendingRecord;

    public FragmentRegistry(ActivityHost host) {
        this.host = host;
    }

    /** attachController: the manager starts in state 0 (INITIALIZING). */
    public void attach() {
        curState = 0;
    }

    /** dispatchStateChange: every added fragment follows the manager's state. */
    public void moveToState(int newState) {
        curState = newState;
        for (FragmentNode fragment : store.fragments()) {
            fragment.moveToState(newState);
        }
    }

    /** execPendingActions: there are no pending transactions to run. */
    public boolean executePending(boolean allowStateLoss) {
        if (pendingRecord != null) {
            completePendingRecord();
        }
        return false;
    }

    public void completePendingRecord() {
        pendingRecord = null;
    }

    public void noteStateNotSaved() {
        stateSaved = false;
        stopped = false;
        retainedState.saved = false;
    }

    public void dispatchDestroy() {
        destroyed = true;
        executePending(true);
        moveToState(-1);
    }

    /** No fragment consumes a context-menu item. */
    public boolean dispatchContextItemSelected() {
        // Takes no item and always answers false, while the real one offers the MenuItem to each
        // added fragment until one consumes it.
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Prints only the added count and these flags, while the real dump also lists active
        // fragments, the back stack and pending actions.
        writer.print(prefix);
        writer.println("Added Fragments: " + store.added.size());
        writer.print(prefix);
        writer.println("FragmentManager misc state:");
        writer.print(prefix);
        writer.print("  mCurState=");
        writer.print(curState);
        writer.print(" mStateSaved=");
        writer.print(stateSaved);
        writer.print(" mStopped=");
        writer.print(stopped);
        writer.print(" mDestroyed=");
        writer.println(destroyed);
    }
}
