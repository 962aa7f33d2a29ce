package unnamed;

import ai.synelor.app.R;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedState;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: androidx.activity's ComponentActivity over android.app.Activity. A real
 * LifecycleRegistry follows the activity callbacks, a real ViewModelStore and SavedStateRegistry
 * (the served AndroidX jars) serve the activity's owners, and the context-aware helper and the
 * configuration and new-intent listeners are dispatched as ComponentActivity does, and so is the back press.
 */
public class BaseActivity extends Activity implements LifecycleHolder, StoreOwner, SavedStateHolder {
    /** The saved-state registry with ComponentActivity's registerProvider call. */
    public static final class StateRegistry {
        public final SavedStateRegistry real;

        StateRegistry(SavedStateRegistry real) {
            this.real = real;
        }

        public void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
            real.registerSavedStateProvider(key, provider);
        }
    }

    private static final String REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /** The activity last created and not yet destroyed: the owner of the content being composed. */
    public static volatile BaseActivity current;

    public final ContextHelper contextHelper = new ContextHelper();
    public final CopyOnWriteArrayList<ValueConsumer> configurationListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ValueConsumer> newIntentListeners = new CopyOnWriteArrayList<>();
    /** The fragment controller of a host activity (set by HostController). */
    public HostController fragmentHost;
    /**
     * createUnsafe skips the main-thread check that ComponentActivity's LifecycleRegistry(this)
     * makes on each state change.
     */
    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
    private final SavedStateRegistryController savedStateController = SavedStateRegistryController.Companion.create(this);
    private final StateRegistry stateRegistry;
    private ViewModelStore viewModelStore;

    public BaseActivity() {
        savedStateController.performAttach();
        stateRegistry = new StateRegistry(savedStateController.getSavedStateRegistry());
    }

    public StateRegistry stateRegistry() {
        return stateRegistry;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Only a store made or fetched in this instance is handed on, so this may be null;
        // ComponentActivity first takes the store retained by the previous instance when it holds
        // none.
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle registryState = savedInstanceState == null ? null : savedInstanceState.getBundle(REGISTRY_KEY);
        savedStateController.performRestore(registryState == null ? null : savedStateOf(registryState));
        contextHelper.dispatchContextAvailable(this);
        current = this;
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        contextHelper.clearAvailableContext();
        if (current == this) {
            current = null;
        }
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        super.onSaveInstanceState(outState);
        SavedState state = new SavedState();
        savedStateController.performSave(state);
        Object registryState = state.getMap().get(REGISTRY_KEY);
        if (registryState instanceof SavedState) {
            outState.putBundle(REGISTRY_KEY, bundleOf((SavedState) registryState));
        }
    }

    /** ComponentActivity's back press: the innermost enabled BackHandler takes it, else the activity finishes. */
    @Override
    public void onBackPressed() {
        if (!androidx.activity.compose.BackHandlerEntry.dispatch(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ValueConsumer listener : configurationListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ValueConsumer listener : newIntentListeners) {
            listener.accept(intent);
        }
    }

    /**
     * Only the two View overloads set the owners here; ComponentActivity also does so in
     * setContentView(int) and addContentView, so a layout set by resource id gets no owners from
     * this class.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initializeViewTreeOwners();
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(View view) {
        initializeViewTreeOwners();
        super.setContentView(view);
    }

    /** ComponentActivity.initializeViewTreeOwners: the decor view names this activity as its owners. */
    public void initializeViewTreeOwners() {
        // ComponentActivity also names itself the decor view's OnBackPressedDispatcherOwner and
        // FullyDrawnReporterOwner; only these three tags are set here.
        View decorView = getWindow().getDecorView();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }

    private static Bundle bundleOf(SavedState state) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : state.getMap().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof SavedState) {
                bundle.putBundle(entry.getKey(), bundleOf((SavedState) value));
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(entry.getKey(), (Parcelable) value);
            } else if (value == null || value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }

    private static SavedState savedStateOf(Bundle bundle) {
        SavedState state = new SavedState();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            state.getMap().put(key, value instanceof Bundle ? savedStateOf((Bundle) value) : value);
        }
        return state;
    }
}
