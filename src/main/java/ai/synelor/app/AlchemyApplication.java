package ai.synelor.app;

import android.app.Application;
import android.net.ConnectivityManager;
import android.util.Log;

import unnamed.NetworkCallbackAdapter;
import unnamed.DispatcherBase;
import unnamed.JournalSyncer;
import unnamed.Jobs;
import unnamed.MainDispatcherSource;
import unnamed.ScopeFactory;
import unnamed.AlreadyStartedException;
import unnamed.JobHandle;
import unnamed.ToolList;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherRegistry;
import unnamed.KoinStarter;
import unnamed.SuspendLambdaBlock;
import unnamed.AppModuleSetup;
import unnamed.KoinApp;
import unnamed.GlobalKoin;
import unnamed.ClassRefs;
import unnamed.JournalSyncBlock;
import unnamed.SettingsHolder;

/**
 * Application entry point: starts the dependency container, wires network-driven journal sync,
 * then launches the settings-driven startup block.
 */
public final class AlchemyApplication extends Application {
    public static final int NONE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppModuleSetup setup = new AppModuleSetup(this, (byte) 4);
        KoinStarter starter;
        // The container may only be started once per process.
        synchronized (GlobalKoin.lock) {
            starter = new KoinStarter();
            if (GlobalKoin.koin != null) {
                throw new AlreadyStartedException("A Koin Application has already been started");
            }
            // The global is set inside the lock before configure and eager creation run, so both
            // steps see this instance as the global one.
            GlobalKoin.koin = starter.koin;
            setup.configure(starter);
            starter.koin.startEagerInstances();
        }
        KoinApp koinApp = starter.koin;
        JournalSyncer journalSyncer = (JournalSyncer) koinApp.scopeRegistry.rootScope.get(ClassRefs.of(JournalSyncer.class), null);
        // Callback registration is best effort: any exception is logged and startup goes on, and
        // sync is still launched below.
        try {
            ConnectivityManager connectivityManager = journalSyncer.context.getSystemService(ConnectivityManager.class);
            // A null service means no network callback, but the sync block below still starts.
            if (connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(new NetworkCallbackAdapter(journalSyncer, (byte) 1));
            }
        } catch (Exception e) {
            Log.w("Meridian.JournalSync", "Network callback unavailable", e);
        }
        // Runs on the syncer's own scope, so it is not tied to any activity's lifetime.
        CoroutineLauncher.launch(journalSyncer.scope, null, null, new JournalSyncBlock(journalSyncer, null, (byte) 1), 3);
        SettingsHolder settings = (SettingsHolder) koinApp.scopeRegistry.rootScope.get(ClassRefs.of(SettingsHolder.class), null);
        JobHandle job = Jobs.create();
        // Read only for the registry's class initialisation.
        DispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // Runs on a new job with the main dispatcher; the job is not kept, so nothing in this
        // class cancels it.
        CoroutineLauncher.launch(ScopeFactory.create(ToolList.plus(job, MainDispatcherSource.dispatcher)), null, null, new SuspendLambdaBlock(koinApp, this, settings, null, (byte) 1), 3);
    }
}
