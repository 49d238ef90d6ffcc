package app.telemetry;

import android.os.Handler;
import android.os.HandlerThread;

import app.descriptor.ServiceDescriptor;
import app.descriptor.UploadListener;

import java.util.ArrayList;

/**
 * The running SDK of one app id: its state, stores and workers. Received events wait in the queue until
 * processEvents() (on the SDK's thread) gives them their session, filters them and stores them.
 */
public class AppContext {

    /** Run the upload worker once the device is registered. */
    public static final int STATE_UPLOAD = 1;

    public final AppInfo appInfo;
    public final AppConfig appConfig;
    public final ConfigStore configStore;
    public final SessionManager sessionManager;
    public final SessionTracker sessionTracker = new SessionTracker();
    public final EventQueue queue = new EventQueue();
    public final EventFilter eventFilter;
    public final HeaderFiller headerFiller;
    public final EventWriter eventWriter;
    public final Handler workHandler;
    public final EventRecord2 recorder;
    public final IdentitySync identitySync;
    public final ConfigUploader registerTask;
    public final ConfigSync configSync;
    public final EventUploadTask uploadTask;
    private EventStore eventStore;

    /** How long a fetched remote config is taken as fresh. */
    public long interval = 60000L;
    /** Register again every 6 hours instead of every 12. */
    public boolean frequentSync;
    public boolean monitorEnabled;
    public volatile boolean isInitialized;
    public int pendingState = STATE_UPLOAD;
    public int state;
    public Runnable updateListener;

    public AppContext(AppInfo appInfo) {
        this.appInfo = appInfo;
        HandlerThread thread = new HandlerThread("telemetry-" + appInfo.appId);
        thread.start();
        this.workHandler = new Handler(thread.getLooper());
        this.appConfig = new AppConfig(appInfo, appInfo.context, appInfo.appConfig);
        this.configStore = new ConfigStore(appInfo, appInfo.context, appConfig);
        this.sessionManager = new SessionManager(this);
        this.eventFilter = new EventFilter(appConfig.prefs, appInfo.logger);
        this.headerFiller = new HeaderFiller(this);
        this.eventWriter = new EventWriter(this, new EventDbHelper(appInfo.context, "telemetry_" + appInfo.appId));
        this.recorder = new EventDispatcher(this);
        this.identitySync = new IdentitySync(this);
        this.registerTask = new ConfigUploader(this);
        this.configSync = new ConfigSync(this);
        this.uploadTask = new EventUploadTask(this);
    }

    public synchronized EventStore eventStore() {
        if (eventStore == null) {
            eventStore = new EventStore(this, eventWriter.dbHelper);
        }
        return eventStore;
    }

    public String getSessionId() {
        return sessionManager.sessionId;
    }

    /** The addresses of the collector's services, from the app's config. */
    public ServiceDescriptor getServiceDescriptor() {
        return appInfo.appConfig.getLaunchMode();
    }

    /** Collects the header, then starts registering the device and fetching the remote config. */
    public void start() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    configStore.syncAll();
                } catch (Throwable e) {
                    appInfo.logger.logLevelThrowable(1, "header sync", e);
                }
                isInitialized = true;
            }
        });
        registerTask.start();
        configSync.start();
    }

    public void stop() {
        registerTask.stop();
        configSync.stop();
        uploadTask.stop();
    }

    /** Starts the workers of the given state (STATE_UPLOAD: the upload worker). */
    public void applyState(int newState) {
        if ((newState & STATE_UPLOAD) != 0 && (state & STATE_UPLOAD) == 0) {
            uploadTask.start();
        }
        state |= newState;
    }

    /** The device is registered: the upload listeners get its ids. */
    public void onRegistered() {
        String deviceId = configStore.getStoredDeviceId();
        String installId = configStore.getStoredId();
        for (UploadListener listener : appInfo.uploadListeners) {
            try {
                listener.onReport(true, null, deviceId, "", installId, "", configStore.getStoredSessionId());
            } catch (Throwable e) {
                appInfo.logger.logLevelThrowable(1, "upload listener", e);
            }
        }
    }

    public boolean isLinkRequestForced() {
        return appInfo.appConfig.isTestMode();
    }

    public void finishUpdate(Runnable listener) {
        if (listener != null) {
            listener.run();
        }
    }

    public void postProcess() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                processEvents();
            }
        });
    }

    /** Gives the queued events their session, drops the filtered ones, adds the header fields and stores them. */
    public synchronized void processEvents() {
        ArrayList<Event> batch = new ArrayList<>();
        queue.drainTo(batch, appInfo, sessionManager);
        eventFilter.filterEvents(batch, this);
        appConfig.filterBlocked(batch);
        for (Event event : batch) {
            headerFiller.fill(event);
        }
        if (!batch.isEmpty()) {
            eventWriter.saveEvents(batch);
        }
    }
}
