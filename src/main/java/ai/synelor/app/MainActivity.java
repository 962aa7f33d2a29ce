package ai.synelor.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.FragmentRegistry;
import unnamed.ViewTreeLookup;
import unnamed.MainContent;
import unnamed.JournalSyncer;
import unnamed.ActivityLazyProvider;
import unnamed.BaseActivity;
import unnamed.ContentDefaults;
import unnamed.LifecycleTracker;
import unnamed.CoroutineBuilders;
import unnamed.FragmentViewOwner;
import unnamed.ComposableBlock;
import unnamed.FragmentNode;
import unnamed.ActivityRefreshListener;
import unnamed.ComposeHostView;
import unnamed.ActivityHost;
import unnamed.LazyUtilsKt;
import unnamed.BigTextStyleHelper;
import unnamed.ContextHelper;
import unnamed.SystemBarStyler;
import unnamed.LifecycleEvent;
import unnamed.WindowFitting;
import unnamed.LifecycleState;
import unnamed.CutoutSupport;
import unnamed.StateSaver;
import unnamed.ContextReadyCallback;
import unnamed.HostController;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Hosts fragments through fragmentController beside the Compose content, and drives fragment
 * states in step with its own lifecycle events.
 */
public final class MainActivity extends BaseActivity {
    public static final int NONE = 0;
    public final Lazy authViewModelLazy;
    public final Lazy walkModeViewModelLazy;
    public final Lazy journalSyncerLazy;
    public final HostController fragmentController = new HostController(new ActivityHost(this), (byte) 27);
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this, true);
    public boolean created;
    public boolean resumed;
    /**
     * Starts true because nothing is started until dispatchStart runs.
     */
    public boolean stopped = true;

    public MainActivity() {
        // Registered in the constructor so the provider exists before any saved state is restored.
        this.stateRegistry().registerProvider("android:support:lifecycle", new StateSaver(this, (byte) 2));
        this.configurationListeners.add(new ActivityRefreshListener(this, (byte) 0));
        this.newIntentListeners.add(new ActivityRefreshListener(this, (byte) 1));
        ContextReadyCallback contextReady = new ContextReadyCallback(this, (byte) 1);
        ContextHelper helper = this.contextHelper;
        BaseActivity context = helper.context;
        // Runs at once if a context is already attached; adding it to the listeners covers later
        // attachments.
        if (context != null) {
            contextReady.onContextReady(context);
        }
        helper.listeners.add(contextReady);
        // Synchronized lazies: the first getValue from any thread creates each value exactly once.
        this.authViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyProvider(this, (byte) 0));
        this.walkModeViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyProvider(this, (byte) 1));
        this.journalSyncerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyProvider(this, (byte) 2));
    }

    /**
     * Order is super.onCreate, then ON_CREATE, then fragment state 1; the saved and stopped flags
     * are cleared before every forward move.
     */
    public final void dispatchCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE);
        FragmentRegistry fragmentManager = this.fragmentController.host.manager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.retainedState.saved = false;
        fragmentManager.moveToState(1);
    }

    public final void dispatchStart() {
        HostController fragmentController = this.fragmentController;
        fragmentController.noteStateNotSaved();
        ActivityHost host = fragmentController.host;
        super.onStart();
        this.stopped = false;
        // Only the first start passes through state 4 before 5; created is set here, not in
        // dispatchCreate.
        if (!this.created) {
            this.created = true;
            FragmentRegistry fragmentManager = host.manager;
            fragmentManager.stateSaved = false;
            fragmentManager.stopped = false;
            fragmentManager.retainedState.saved = false;
            fragmentManager.moveToState(4);
        }
        // Pending fragment transactions run before ON_START is dispatched.
        host.manager.executePending(true);
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
        FragmentRegistry fragmentManager = host.manager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.retainedState.saved = false;
        fragmentManager.moveToState(5);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        // Arguments handled by the platform on newer releases skip the local state dump.
        if (args != null && args.length != 0) {
            // The hash code only narrows the choice; equals confirms the argument. Each platform
            // argument returns early only from the SDK level where the platform dumps it, and
            // falls through to the local dump below that level. --autofill always returns.
            switch (args[0].hashCode()) {
                case -645125871:
                    if (args[0].equals("--translation")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            break;
                        } else {
                            return;
                        }
                    }
                    break;
                case 100470631:
                    if (args[0].equals("--dump-dumpable")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            break;
                        } else {
                            return;
                        }
                    }
                    break;
                case 472614934:
                    if (args[0].equals("--list-dumpables")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            break;
                        } else {
                            return;
                        }
                    }
                    break;
                case 1159329357:
                    if (args[0].equals("--contentcapture")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            break;
                        } else {
                            return;
                        }
                    }
                    break;
                case 1455016274:
                    if (args[0].equals("--autofill")) {
                        return;
                    }
                    break;
            }
        }
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        String nestedPrefix = prefix + "  ";
        writer.print(nestedPrefix);
        writer.print("mCreated=");
        writer.print(this.created);
        writer.print(" mResumed=");
        writer.print(this.resumed);
        writer.print(" mStopped=");
        writer.print(this.stopped);
        // The helper dump needs an attached application, so it is skipped before attachment.
        if (getApplication() != null) {
            BigTextStyleHelper.forOwner(this).dump(nestedPrefix, writer);
        }
        this.fragmentController.host.manager.dump(prefix, fd, writer, args);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // State is marked as not saved before super delivers the result.
        this.fragmentController.noteStateNotSaved();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.dispatchCreate(bundle);
        // Forces decor creation before the fitting flag and bar colours are applied.
        this.getWindow().getDecorView();
        WindowFitting.setDecorFits(this.getWindow(), false);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Mode depends on SDK level; attributes are rewritten only when the current mode
            // differs.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            if (attrs.layoutInDisplayCutoutMode != mode) {
                CutoutSupport.setCutoutMode(attrs, mode);
                this.getWindow().setAttributes(attrs);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarStyler.disableStatusBarContrast(this.getWindow());
            SystemBarStyler.disableNavigationBarContrast(this.getWindow());
        }
        // A ComposeHostView already in the content frame is reused: only its content is replaced
        // and the view-tree owners are left untouched.
        ComposableBlock composable = new ComposableBlock(182044239, true, new MainContent(this, (byte) 0));
        ComposeHostView existing = null;

        ViewGroup contentView = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        View childView = contentView.getChildAt(0);
        if (childView instanceof ComposeHostView) {
            existing = (ComposeHostView) childView;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(composable);
            return;
        }
        ComposeHostView host = new ComposeHostView(this);
        host.setParentCompositionContext(null);
        host.setContent(composable);
        View decorView = this.getWindow().getDecorView();
        // Owners are set only where none is found, and before setContentView, so the host can find
        // them once attached.
        if (CoroutineBuilders.lifecycleOwnerOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeLookup.viewModelStoreOwnerOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (LazyUtilsKt.savedStateOwnerOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        this.setContentView(host, ContentDefaults.layoutParams);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // The fragment inflater gets first chance; a null result falls back to the platform.
        View v = this.fragmentController.host.manager.inflaterFactory.onCreateView(null, name, context, attrs);
        if (v == null) {
            return super.onCreateView(name, context, attrs);
        }
        return v;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View v = this.fragmentController.host.manager.inflaterFactory.onCreateView(parent, name, context, attrs);
        if (v == null) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return v;
    }

    @Override
    public final void onDestroy() {
        // Platform teardown first, then fragments, then ON_DESTROY.
        super.onDestroy();
        this.fragmentController.host.manager.dispatchDestroy();
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // Reaches fragments only when super did not consume the item.
        if (featureId == Window.FEATURE_CONTEXT_MENU) {
            return this.fragmentController.host.manager.dispatchContextItemSelected();
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        FragmentRegistry fragmentManager = this.fragmentController.host.manager;
        // A pending record is completed before fragments move to state 5.
        if (fragmentManager.pendingRecord != null) {
            fragmentManager.completePendingRecord();
        }
        fragmentManager.moveToState(5);
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // State 7 is reached here after ON_RESUME, not in onResume.
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
        FragmentRegistry fragmentManager = this.fragmentController.host.manager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.retainedState.saved = false;
        fragmentManager.moveToState(7);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.fragmentController.noteStateNotSaved();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        HostController fragmentController = this.fragmentController;
        fragmentController.noteStateNotSaved();
        super.onResume();
        this.resumed = true;
        fragmentController.host.manager.executePending(true);
    }

    @Override
    public final void onStart() {
        this.dispatchStart();
        ((JournalSyncer) this.journalSyncerLazy.getValue()).launchSync();
    }

    @Override
    public final void onStateNotSaved() {
        this.fragmentController.noteStateNotSaved();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
        // Repeat until no fragment lifecycle had to be moved back to CREATED.
        do {
        } while (stopFragments(this.fragmentController.host.manager));
        // Only after no lifecycle moves is the manager marked stopped and its retained state
        // saved, before state 4 and ON_STOP.
        FragmentRegistry fragmentManager = this.fragmentController.host.manager;
        fragmentManager.stopped = true;
        fragmentManager.retainedState.saved = true;
        fragmentManager.moveToState(4);
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
    }

    /**
     * Lowers every STARTED or RESUMED fragment and fragment view lifecycle to CREATED, depth first
     * into child managers of hosted fragments. Null entries are skipped. Returns true if anything
     * moved, so the caller repeats until a pass changes nothing.
     */
    public static boolean stopFragments(FragmentRegistry fragmentManager) {
        boolean didStop = false;
        for (FragmentNode fragment : fragmentManager.store.fragments()) {
            if (fragment != null) {
                if ((fragment.host == null ? null : fragment.host.owner) != null) {
                    didStop |= stopFragments(fragment.childManager());
                }
                FragmentViewOwner viewOwner = fragment.viewOwner;
                if (viewOwner != null) {
                    // Initialization must happen before its state is read.
                    viewOwner.ensureInitialized();
                    if (viewOwner.lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
                        fragment.viewOwner.lifecycle.moveTo(LifecycleState.CREATED);
                        didStop = true;
                    }
                }
                if (fragment.lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
                    fragment.lifecycle.moveTo(LifecycleState.CREATED);
                    didStop = true;
                }
            }
        }
        return didStop;
    }
}
