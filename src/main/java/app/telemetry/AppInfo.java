/*
 * Implements the SDK's public tracking API for one app: it holds the app's identity, settings,
 * user and header data, listeners and filters, and owns the AppContext that runs the workers.
 * initWithConfig() must come first: it fills appId, reads the package label and version, builds
 * the AppContext and may start it; before that most calls return defaults or do nothing. Track
 * calls funnel through onEventV3(), which applies the event filter and ignored fields, then into
 * receive(), which passes events through the session manager into the queue and posts processing
 * to the SDK's thread. Id and config getters read from the AppContext's stores, falling back to
 * empty strings or given defaults.
 */
package app.telemetry;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.oneid.IDBindCallback;

import app.descriptor.DelayListener;
import app.descriptor.EventListener2;
import app.descriptor.HeaderProvider;
import app.descriptor.IdCallback;
import app.descriptor.JsonCallback;
import app.descriptor.PageEventListener;
import app.descriptor.RequestOptions;
import app.descriptor.ServiceDescriptor;
import app.descriptor.SessionListener;
import app.descriptor.StateListener;
import app.descriptor.TrackerApi;
import app.descriptor.UploadListener;
import app.exposure.ExposureManager;
import app.log.DefaultLogger;
import callback.SendCallback;
import dispatch.ConfigProvider;
import processing.DataProcessor;
import security.Encryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The telemetry SDK of one app (TrackerApi): initWithConfig() sets it up from the app's config, the track and
 * onEventV3 calls record events, start() registers the device and starts the workers that upload them.
 */
public class AppInfo implements TrackerApi {

    /**
     * Volatile, so the value set by initWithConfig() is seen by other threads; receive() stamps it
     * onto every event it takes.
     */
    public volatile String appId;
    public String appKey;
    public String label;
    public int versionCode;
    public String versionName;
    public Context context;
    public Application application;
    /**
     * initWithConfig() and setDebug() add listeners to it that forward entries to the app's own
     * logger or to a LogcatWriter.
     */
    public final DefaultLogger logger = new DefaultLogger();
    public app.descriptor.AppConfig appConfig;
    public AppContext appContext;
    /**
     * Not final, unlike the builders beside it: setUploader() replaces it.
     */
    public NetworkClient networkClient = new NetworkClient(this);
    public final RequestParamBuilder urlBuilder = new RequestParamBuilder(this);
    public final ParamEncryptor paramEncryptor = new ParamEncryptor(this);
    /**
     * addEventCallback() and registerListeners() cast its eventListener and jsonListener back to
     * EventCallbacks, so both must stay of that type.
     */
    public final ForwardingEventSink listener = new ForwardingEventSink(new EventCallbacks(), new EventCallbacks(), null);
    public final PageEventDispatcher pageListeners = new PageEventDispatcher();
    /**
     * Copy-on-write, so AppContext.onRegistered() can iterate it on the SDK's thread while
     * listeners are added from other threads; addUploadListener() keeps out equal duplicates.
     */
    public final List<UploadListener> uploadListeners = new CopyOnWriteArrayList<>();
    public final List<IdCallback> idCallbacks = new CopyOnWriteArrayList<>();
    public final IdListener idListener = new IdCallbacks();
    public ConfigChangeListener configListener;
    /**
     * Takes three positional arguments that must be this AppInfo, a Context and an AppConfig, in
     * that order; another order fails with ClassCastException and fewer with
     * ArrayIndexOutOfBoundsException.
     */
    public final Factory<LocalIdStore> localIdStoreFactory = new Factory<LocalIdStore>() {
        @Override
        public LocalIdStore create(Object... args) {
            return new LocalIdStore((AppInfo) args[0], (Context) args[1], (AppConfig) args[2]);
        }
    };
    public app.event.EventDispatcher dispatcher;
    public volatile boolean encryptEnabled;
    public GpsTimeInfo gpsTimeInfo;
    public String sessionKey;
    public int retryCount;

    /**
     * Used so id and delay callbacks run on the main thread whatever thread asked for them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Exact classes whose views trackViewPayload() skips and that isExcluded() and
     * isClassRegistered() report.
     */
    private final Set<Class<?>> ignoredClasses = new HashSet<>();
    private final Set<String> ignoredFields = new HashSet<>();
    /**
     * Keys may be any object; putObject() stores a key as its own value.
     */
    private final Map<Object, Object> extras = new HashMap<>();
    /**
     * Weak keys, so a bound view can still be collected; maps a view to the event name its clicks
     * are recorded under instead of view_click.
     */
    private final Map<View, String> viewEvents = new WeakHashMap<>();
    /**
     * Fields the app adds; getHeader() copies them into the header after the collected device
     * fields.
     */
    private final JSONObject customHeader = new JSONObject();
    /**
     * Grows across setUserProfile() and setUserProperty() calls; each profile_set event carries
     * the whole object.
     */
    private final JSONObject userProfile = new JSONObject();
    private StateListener stateListener;
    private JsonCallback jsonCallback;
    private DataProcessor dataProcessor;
    private FilterBase eventFilter;
    private ProfileData profileInfo;
    private ExposureManager exposureManager;
    private PageTracker pageTracker;
    private String userId;
    private String userName;
    private String token;
    private String pageName;
    private String pageCategory;
    /**
     * Lets start() run the AppContext once until stopTracking() clears it.
     */
    private volatile boolean started;
    private volatile boolean trackingEnabled = true;
    private boolean privacyAllowed = true;
    private boolean firstLaunch;
    /**
     * Counts events receive() queued since this object was made; neither init nor stop resets it.
     */
    private int eventCount;

    // ---- set up and start ----

    @Override
    public void initWithConfig(@NonNull Context context, @NonNull app.descriptor.AppConfig config, Activity activity) {
        // Kept first, since isDisabled() and the config getters read it.
        this.appConfig = config;
        this.appId = config.getAppId();
        this.appKey = config.getAppKey();
        attachContext(context);
        // Errors the SDK logs reach the app's logger with the message and throwable only.
        if (config.getLogger() != null) {
            logger.addListener(entry -> config.getLogger().onError(entry.getMessageOnly(), entry.getThrowable()));
        }
        if (config.isVerbose()) {
            logger.addListener(new LogcatWriter(this));
        }
        encryptEnabled = config.isEncryptPayload();
        // A new AppContext with its own worker thread each time; reinitialize() stops the old one
        // before this runs.
        this.appContext = new AppContext(this);
        // The stored flag defaults to true and is set false at once, so only the first init
        // against this app's prefs sees true; every later init, in this or a later process, sees
        // false.
        this.firstLaunch = appContext.appConfig.prefs.getBoolean("first_launch", true);
        appContext.appConfig.prefs.putBoolean("first_launch", false);
        // Filters from the config are installed as a block list.
        if (config.getEventFilters() != null) {
            setBlockedEvents(config.getEventFilters(), true);
        }
        // Page tracking needs the Application to register lifecycle callbacks, so a plain
        // non-application Context leaves it off; an activity given here was resumed before
        // registration, so it is reported by hand.
        if (config.isActivityTracking() && application != null) {
            pageTracker = new PageTracker(this);
            application.registerActivityLifecycleCallbacks(pageTracker);
            if (activity != null) {
                pageTracker.onActivityResumed(activity);
            }
        }
        // Without auto start the app must call start() itself before devices are registered or
        // events uploaded.
        if (config.isAutoStart()) {
            start();
        }
    }

    @Override
    public void attachContext(@NonNull Context context) {
        // Prefers the application context so no activity is held; falls back to the given context
        // when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context instanceof Application) {
            this.application = (Application) this.context;
        }
        ApplicationInfo info = this.context.getApplicationInfo();
        PackageManager pm = this.context.getPackageManager();
        // The label stays null when either the application info or the package manager is missing.
        this.label = info == null || pm == null ? null : String.valueOf(info.loadLabel(pm));
        PackageInfo packageInfo = PackageUtils.getPackageInfo(this.context, this.context.getPackageName(), 0);
        // On a failed lookup the earlier version values are kept.
        if (packageInfo != null) {
            // getLongVersionCode() puts the major version in the high 32 bits; the int cast keeps
            // the low 32, the plain versionCode.
            this.versionCode = (int) packageInfo.getLongVersionCode();
            this.versionName = packageInfo.versionName;
        }
    }

    @Override
    public void initContext(@NonNull Context context) {
        attachContext(context);
    }

    @Override
    public void setApplicationContext(@NonNull Context appContext) {
        attachContext(appContext);
    }

    @Override
    public void reinitialize(@NonNull Context context, @NonNull app.descriptor.AppConfig config) {
        // Stops the old AppContext's workers and page tracking before initWithConfig() builds
        // their replacements.
        stopTracking();
        initWithConfig(context, config, null);
    }

    @Override
    public void start() {
        // Does nothing before init or when already started; stopTracking() clears the flag so a
        // later start() runs again.
        if (appContext != null && !started) {
            started = true;
            appContext.start();
        }
    }

    @Override
    public void stopTracking() {
        // The AppContext is kept, so getters still work; only its workers stop.
        started = false;
        if (appContext != null) {
            appContext.stop();
        }
        // pageTracker stays set but no longer gets callbacks; a later init registers a new one.
        if (pageTracker != null && application != null) {
            application.unregisterActivityLifecycleCallbacks(pageTracker);
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    @Deprecated
    public boolean isInitialized() {
        // True once initWithConfig() has built the AppContext, even if start() was never called.
        return appContext != null;
    }

    @Override
    public boolean isDataReady() {
        return appContext != null && appContext.configStore.isValidConfig();
    }

    @Override
    public boolean isColdStart() {
        // False before init; otherwise the session manager's launchSession flag.
        return appContext != null && appContext.sessionManager.launchSession;
    }

    @Override
    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    @Override
    public boolean isDisabled() {
        // No config counts as disabled, so isTrackingEnabled() is false before init.
        return appConfig == null || !appConfig.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Same flag as setReportEnabled(); receive() drops events while it is false.
        trackingEnabled = enabled;
    }

    @Override
    public void setReportEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Both the app's switch and the config must allow it; setEnabled(true) with a disabled
        // config still gives false.
        return trackingEnabled && !isDisabled();
    }

    @Override
    public void setUserConsent(boolean consent, String scope) {
        // The scope is not kept; one flag holds the consent.
        privacyAllowed = consent;
    }

    @Override
    public boolean isPrivacyAllowed() {
        return privacyAllowed;
    }

    @Override
    public void setDebug(boolean b) {
        // False adds nothing and removes no writer added earlier.
        if (b) {
            logger.addListener(new LogcatWriter(this));
        }
    }

    // ---- recording events ----

    /** Takes an event into the queue; the SDK's thread processes it. */
    public void receive(Event event) {
        // Events before init or while tracking is off are dropped, not held for later.
        if (appContext == null || !isTrackingEnabled()) {
            return;
        }
        event.appId = appId;
        // The app's processor may replace the extra; events without an extra skip it.
        if (dataProcessor != null && event.extra != null) {
            event.extra = dataProcessor.process(event.getEventName(), event.extra);
        }
        List<Event> accepted = new ArrayList<>(2);
        // The session manager fills accepted; each event it puts there is queued and counted, so
        // one call may queue several events or none.
        appContext.sessionManager.collectEvent(event, accepted, this);
        for (Event e : accepted) {
            appContext.queue.enqueue(e);
            eventCount++;
        }
        // Processing is posted to the SDK's thread, so this returns before the event is filtered
        // or stored; processEvents() drains the whole queue, so one run may handle events from
        // several calls.
        appContext.postProcess();
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject properties) {
        // A rejected name is logged and dropped before any other work; accepted events may have
        // their properties adjusted by the filter.
        if (eventFilter != null) {
            if (!eventFilter.accept(event)) {
                logger.logLevelAlt(4, "filtered out " + event);
                return;
            }
            eventFilter.filterParams(event, properties);
        }
        // Ignored fields are removed from params, the result of JsonUtils2.parseJson; null
        // properties give null params and skip this.
        JSONObject params = properties == null ? null : JsonUtils2.parseJson(properties);
        if (params != null) {
            for (String field : ignoredFields) {
                params.remove(field);
            }
        }
        CustomEvent custom = new CustomEvent(event, params);
        // The current session key goes with each custom event; null when none was set.
        custom.sessionKey = sessionKey;
        receive(custom);
    }

    @Override
    public void trackEvent(@NonNull String event, @Nullable JSONObject params) {
        onEventV3(event, params);
    }

    @Override
    public void trackCustomEvent(String event, JSONObject payload) {
        onEventV3(event, payload);
    }

    /** Records the event; a flag of 1 asks for it to be sent at once. */
    @Override
    public void trackTimedEvent(@NonNull String event, @Nullable JSONObject params, int flag) {
        // Only flag 1 flushes; any other value leaves the event to the upload worker.
        onEventV3(event, params);
        if (flag == 1) {
            flush();
        }
    }

    @Override
    public void trackEventPayload(JSONObject payload) {
        // A payload without event gives an empty name, and one without a params object gives null
        // params.
        onEventV3(payload.optString("event"), payload.optJSONObject("params"));
    }

    @Override
    public void trackEventBundle(@NonNull String event, @Nullable Bundle bundle) {
        // Flag 0, so the event is not flushed at once.
        trackBundleEvent(event, bundle, 0);
    }

    @Override
    public void trackBundleEvent(@NonNull String event, @Nullable Bundle data, int flag) {
        JSONObject params = new JSONObject();
        if (data != null) {
            // Each value goes through JSONObject.wrap; a value it cannot convert becomes null and
            // put with null removes the key, and a value put rejects throws JSONException, which
            // is swallowed, so such entries are dropped.
            for (String key : data.keySet()) {
                try {
                    params.put(key, JSONObject.wrap(data.get(key)));
                } catch (JSONException ignored) {
                }
            }
        }
        trackTimedEvent(event, params, flag);
    }

    @Override
    public void trackActivity(Activity activity, JSONObject payload) {
        // page and title are put after the payload is copied, so they overwrite payload keys of
        // the same name.
        JSONObject params = payload == null ? new JSONObject() : JsonUtils2.parseJson(payload);
        try {
            params.put("page", ObjectInfo.getPath(activity));
            params.put("title", ObjectInfo.getTitle(activity));
        } catch (JSONException ignored) {
        }
        onEventV3("page_view", params);
    }

    @Override
    public void trackPageStart(Activity activity) {
        // A tracker made here is not registered for lifecycle callbacks, so only this activity is
        // reported unless initWithConfig() registered one.
        if (pageTracker == null) {
            pageTracker = new PageTracker(this);
        }
        pageTracker.onActivityResumed(activity);
    }

    @Override
    public void trackDialog(Dialog dialog, String title) {
        JSONObject params = new JSONObject();
        try {
            params.put("title", title);
            params.put("page", ObjectInfo.getPath(dialog));
        } catch (JSONException ignored) {
        }
        onEventV3("dialog_view", params);
    }

    @Override
    public void setPageName(String name) {
        // The EventPage takes the category stored now, so setPageCategory() must come before
        // setPageName() for the category to go with the page.
        this.pageName = name;
        EventPage page = new EventPage();
        page.pageName = name;
        page.category = pageCategory;
        receive(page);
    }

    @Override
    public void setPageCategory(@NonNull String category) {
        this.pageCategory = category;
    }

    @Override
    public void trackGesture(float x, float y, String tag) {
        JSONObject params = new JSONObject();
        try {
            // put(String, double) rejects NaN and infinity; the exception is swallowed and the
            // event goes out with only the fields put before it.
            params.put("x", x);
            params.put("y", y);
            params.put("tag", tag);
        } catch (JSONException ignored) {
        }
        onEventV3("gesture", params);
    }

    @Override
    public void trackViewClick(View view) {
        trackViewPayload(view, null);
    }

    @Override
    public void trackViewImpression(View target) {
        // Impressions go through the ExposureManager, built on first use, not through onEventV3()
        // here.
        getStatsRecorder().exposeView(target);
    }

    @Override
    public void trackViewPayload(View v, JSONObject payload) {
        // Views marked as ignored, and views whose class is in ignoredClasses, record nothing.
        if (ViewUtils.isIgnored(v) || isViewTracked(v)) {
            return;
        }
        JSONObject params = getViewInfo(v);
        // Payload fields are merged into the view info; a null payload leaves it as is.
        JsonUtils2.mergeJson(payload, params);
        // A name bound by bindViewEvent() replaces view_click for this view.
        String event = viewEvents.get(v);
        onEventV3(event != null ? event : "view_click", params);
    }

    @Override
    public void trackViewData(View v, JSONObject data) {
        trackViewPayload(v, data);
    }

    @Override
    public JSONObject getViewInfo(View view) {
        JSONObject info = new JSONObject();
        // Any failure while reading the view is logged, and the fields gathered before it are
        // still returned.
        try {
            info.put("view", ViewUtils.getClassName(view.getClass()));
            info.put("id", ViewUtils.getResourceName(view, false));
            info.put("texts", new org.json.JSONArray(ViewUtils.collectTexts(view, null)));
            Object tag = view.getTag();
            if (tag != null) {
                info.put("tag", String.valueOf(tag));
            }
        } catch (Throwable e) {
            logger.logLevelThrowable(4, "view info", e);
        }
        return info;
    }

    @Override
    public boolean isViewTracked(View v) {
        // Checks the exact class only; a subclass of an ignored class is still tracked.
        return v != null && ignoredClasses.contains(v.getClass());
    }

    @Override
    public void bindViewEvent(@NonNull View target, @NonNull String event) {
        viewEvents.put(target, event);
    }

    @Override
    public void bindViewTag(View v, String tag) {
        // The tag becomes the tag field of getViewInfo() for this view's later clicks.
        v.setTag(tag);
    }

    @Override
    public void setViewTag(@NonNull View v, @NonNull String tag) {
        v.setTag(tag);
    }

    @Override
    public void addIgnoredClass(Class<?>... classes) {
        Collections.addAll(ignoredClasses, classes);
    }

    @Override
    public void removeIgnoredClass(Class<?>... classes) {
        for (Class<?> c : classes) {
            ignoredClasses.remove(c);
        }
    }

    @Override
    public boolean isClassRegistered(Class<?> clazz) {
        return ignoredClasses.contains(clazz);
    }

    /** Whether pages of this class are left out. */
    public boolean isExcluded(Class<?> clazz) {
        return clazz != null && ignoredClasses.contains(clazz);
    }

    @Override
    public void setIgnoredFields(String[] fields) {
        // Replaces the whole set; an empty array clears it.
        ignoredFields.clear();
        Collections.addAll(ignoredFields, fields);
    }

    @Override
    public void setBlockedEvents(List<String> events, boolean block) {
        // block true builds a KeyBlacklist over the names and false a SetBasedFilter; either
        // replaces any earlier filter.
        HashSet<String> set = new HashSet<>(events);
        eventFilter = block ? new KeyBlacklist(set, null) : new SetBasedFilter(set, null);
    }

    @Override
    public FilterBase getPageInfo() {
        // The event filter set by setBlockedEvents(), or null when none was set.
        return eventFilter;
    }

    @Override
    public void setEventHook(Event hook) {
        // The hook goes through receive() like any other event.
        receive(hook);
    }

    @Override
    public void setDataProcessor(DataProcessor processor) {
        this.dataProcessor = processor;
    }

    @Override
    public DataProcessor getDeviceProfile() {
        return dataProcessor;
    }

    @Override
    public int getEventCount() {
        return eventCount;
    }

    @Override
    @androidx.annotation.WorkerThread
    public void flush() {
        if (appContext == null) {
            return;
        }
        // Runs on the SDK's thread after work posted earlier, so events received before flush()
        // are processed and stored first; then uploadTask.run() tries to upload at once, and its
        // failures are only logged.
        appContext.workHandler.post(new Runnable() {
            @Override
            public void run() {
                appContext.processEvents();
                try {
                    appContext.uploadTask.run();
                } catch (Throwable e) {
                    logger.logLevelThrowable(4, "flush", e);
                }
            }
        });
    }

    @Override
    @androidx.annotation.WorkerThread
    public void clearEvents() {
        if (appContext != null) {
            // Runs on the caller's thread and deletes every row of the records table, then the
            // event store's in-memory entries, building the store if it was not yet made; events
            // still in the queue are not touched.
            appContext.eventWriter.dbHelper.getWritableDatabase().delete(EventDbHelper.RECORD_TABLE, null, null);
            appContext.eventStore().entries.clear();
        }
    }

    @Override
    public void clearCache() {
        if (appContext != null) {
            // Clears both cached fields of the AppConfig; no fetch is started here.
            appContext.appConfig.cachedConfig = null;
            appContext.appConfig.cachedValue = null;
        }
    }

    // ---- sessions ----

    @Override
    public void resetSession() {
        if (appContext != null) {
            // The session event is built with the reason reset into a list that is then discarded.
            appContext.sessionManager.createSessionEvent(this,
                    new SessionManager.LaunchEvent(new LaunchParams("reset")), new ArrayList<Event>(), false);
        }
    }

    @Override
    public String getSessionTag() {
        return appContext == null ? null : appContext.getSessionId();
    }

    @Override
    public String getSessionTag2() {
        // Null before init; otherwise the session manager's first session id.
        return appContext == null ? null : appContext.sessionManager.firstSessionId;
    }

    @Override
    public void setSessionTimeout(long timeout) {
        if (appContext != null) {
            // Stored in the prefs, so it outlasts the process; nothing is stored before init.
            appContext.appConfig.prefs.putLong("session_timeout", timeout);
        }
    }

    @Override
    public void setSessionKey(@NonNull String key) {
        this.sessionKey = key;
    }

    @Override
    public ServiceDescriptor getSessionMode() {
        return appConfig == null ? null : appConfig.getLaunchMode();
    }

    @Override
    public void setSessionMode(ServiceDescriptor mode) {
        if (appConfig != null) {
            appConfig.setLaunchMode(mode);
        }
    }

    @Override
    public void setServerUrl(@NonNull String url) {
        // Builds a descriptor from the url alone and installs it through setSessionMode(); without
        // a config nothing happens.
        setSessionMode(ServiceDescriptor.create(url, null));
    }

    @Override
    public void setBackupUrl(String url) {
        ServiceDescriptor mode = getSessionMode();
        if (mode != null) {
            // Changes the current descriptor in place; with none it does nothing.
            mode.setLabel(url);
        }
    }

    // ---- user, ids and header ----

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setUniqueId(@NonNull String uniqueId) {
        // Same field as setUserId(); the last call of either wins.
        this.userId = uniqueId;
    }

    @NonNull
    @Override
    public String getUniqueId() {
        // Never null: an unset or cleared id gives an empty string.
        return userId == null ? "" : userId;
    }

    @Override
    public void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    @NonNull
    @Override
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    @Override
    public void clearUser() {
        userId = null;
        userName = null;
    }

    @Override
    public String getUserKey() {
        return appContext == null ? null : appContext.configStore.getAccountId();
    }

    @Override
    public void setUserProfile(JSONObject profile) {
        // The new fields are merged into the stored profile, and the whole accumulated profile,
        // not only the new fields, is recorded as profile_set.
        JsonUtils2.mergeJson(profile, userProfile);
        onEventV3("profile_set", JsonUtils2.parseJson(userProfile));
    }

    @Override
    public void setUserProperty(@Nullable String key, @Nullable String value) {
        if (key != null) {
            try {
                // Only stored; it is sent with the next setUserProfile() call. A null value makes
                // JSONObject.put remove the key.
                userProfile.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void removeUserProperty(@NonNull String key) {
        userProfile.remove(key);
    }

    @Override
    public void setProfileInfo(@NonNull ProfileData info) {
        this.profileInfo = info;
        // Also saved through SettingsStore; getProfileInfo() returns the in-memory copy, which is
        // null in a new process until set again.
        new SettingsStore(context).save(info);
    }

    @Override
    public ProfileData getProfileInfo() {
        return profileInfo;
    }

    @Override
    public void setAccount(Account account) {
        if (appConfig != null) {
            appConfig.setAccount(account);
        }
    }

    @NonNull
    @Override
    public String getDid() {
        if (appContext == null) {
            return "";
        }
        // A null or empty stored id gives an empty string, as does a call before init.
        String did = appContext.configStore.getStoredDeviceId();
        return TextUtils.isEmpty(did) ? "" : did;
    }

    public String getIid() {
        return appContext == null ? "" : appContext.configStore.getStoredId();
    }

    public String getSsid() {
        return appContext == null ? "" : appContext.configStore.getStoredSessionId();
    }

    @Override
    @Deprecated
    public String getAid() {
        return appConfig == null ? null : appConfig.getAid();
    }

    @Override
    public void setAid(String aid) {
        if (appConfig != null) {
            appConfig.setAid(aid);
        }
    }

    @NonNull
    @Override
    public String getAppId() {
        return appId == null ? "" : appId;
    }

    @NonNull
    @Override
    public String getOpenUdid() {
        if (appContext == null) {
            return "";
        }
        String udid = appContext.configStore.localStore.getUdid();
        return udid == null ? "" : udid;
    }

    @NonNull
    @Override
    public String getOaid() {
        Map<String, String> map = SharedConfigCache.configMap;
        // profileInfo's appKey is returned when set; otherwise the first value of the shared
        // config map, whose order depends on that map, and an empty or null map gives an empty
        // string.
        return profileInfo != null && profileInfo.appKey != null ? profileInfo.appKey
                : map == null || map.isEmpty() ? "" : map.values().iterator().next();
    }

    @Override
    public String resolveDeviceId(Context context, String key, boolean verifyJson, RequestOptions options) {
        String did = getDid();
        // Falls back to DeviceInfo.getDeviceId when no device id is stored; key, verifyJson and
        // options are not used.
        return TextUtils.isEmpty(did) ? DeviceInfo.getDeviceId(context, true) : did;
    }

    @NonNull
    @Override
    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Turns event checking by the developer tool on or off, with the tool's token. */
    public void applyToken(boolean enabled, String token) {
        // Disabling clears the token; enabling also adds Logcat writing, which a later disable
        // does not remove.
        this.token = enabled ? token : null;
        if (enabled) {
            setDebug(true);
        }
    }

    @Override
    public void setTrackingId(Long id) {
        // Stored in the custom header, which getHeader() returns, like the sign key and metadata
        // below.
        putCustomValue("tracking_id", id);
    }

    @Override
    public void setSignKey(@NonNull String key) {
        putCustomValue("sign_key", key);
    }

    @Override
    public void setMetaData(@NonNull String key, @NonNull String value) {
        putCustomValue(key, value);
    }

    @Override
    public void putCustomValue(String key, Object value) {
        try {
            // JSONObject.put with a null value removes the key, and a NaN or infinite number
            // throws, which is swallowed, so the header is left unchanged.
            customHeader.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void putExtra(Object key, String value) {
        extras.put(key, value);
    }

    @Override
    public void putAttribute(Object key, JSONObject value) {
        extras.put(key, value);
    }

    @Override
    public void putObject(Object key) {
        extras.put(key, key);
    }

    @Override
    public void setInitialValues(HashMap<String, Object> values) {
        if (appContext != null) {
            // Passed to the config store; before init the values are dropped.
            appContext.configStore.mergeParams(values);
        }
    }

    @Override
    public void mergeHeader(JSONObject header) {
        // payload fields are merged into customHeader; updateHeader(), setCustomHeader() and
        // setHeaderExtra() all end here.
        JsonUtils2.mergeJson(header, customHeader);
    }

    @Override
    public void updateHeader(JSONObject header) {
        mergeHeader(header);
    }

    @Override
    public void setCustomHeader(JSONObject header) {
        mergeHeader(header);
    }

    @Override
    public void setHeaderExtra(JSONObject extra) {
        mergeHeader(extra);
    }

    @Override
    public void setCustomHeaders(Map<String, String> headers) {
        if (appConfig != null) {
            appConfig.setHeaders(headers);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return appConfig == null ? null : appConfig.getHeaders();
    }

    @Override
    public void setHeaderProvider(HeaderProvider provider) {
        // The provider goes into the builder's extraParams, used when request parameters are
        // built.
        urlBuilder.extraParams = provider;
    }

    /** The header the collector gets: the collected device fields and the app's own. */
    @Nullable
    @Override
    public JSONObject getHeader() {
        // A fresh object each call: the collected config fields are copied first and the app's
        // fields after; before init only the app's fields appear.
        JSONObject header = new JSONObject();
        if (appContext != null) {
            JsonUtils2.copy(header, appContext.configStore.config);
        }
        JsonUtils2.copy(header, customHeader);
        return header;
    }

    @NonNull
    @Override
    public JSONObject getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        // The header is turned into string parameters by the URL builder with the default options,
        // then wrapped back into JSON.
        urlBuilder.fillCommonParams(getHeader(), true, params, RequestOptions.DEFAULT);
        return new JSONObject(params);
    }

    @NonNull
    @Override
    public String getChannel() {
        return appConfig == null || appConfig.getChannelName() == null ? "" : appConfig.getChannelName();
    }

    @Override
    public void setChannel(String channel) {
        if (appConfig != null) {
            appConfig.setChannelName(channel);
        }
    }

    @NonNull
    @Override
    public String getBundleName() {
        return context == null ? "" : context.getPackageName();
    }

    @NonNull
    @Override
    public String getOsName() {
        return "Android";
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return ConstantHeader.SDK_VERSION;
    }

    /** The A/B test version the remote config gave, for the events' extra. */
    public String getStatsConfig() {
        // Reads ab_version from the config store as a String, with an empty default.
        return getTypedSetting("ab_version", "", String.class);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public app.descriptor.AppConfig getConfig() {
        return appConfig;
    }

    // ---- remote config ----

    @Override
    public <T> T getSettingOrDefault(String key, T defaultValue) {
        if (appContext == null) {
            return defaultValue;
        }
        // The raw cached value is cast unchecked to T; a wrong T fails only where the caller uses
        // the result, with ClassCastException.
        Object value = appContext.appConfig.getCachedConfig().opt(key);
        @SuppressWarnings("unchecked") T result = value == null ? defaultValue : (T) value;
        return result;
    }

    @Override
    public <T> T getTypedSetting(String key, T defaultValue, Class<T> cls) {
        return appContext == null ? defaultValue : appContext.configStore.getConfigValue(key, defaultValue, cls);
    }

    @Override
    public ConfigProvider getConfigProvider(@NonNull final String key) {
        // The lookup runs each time the provider is asked, so it sees later config changes, and
        // gives null when the key is absent or before init.
        return () -> getSettingOrDefault(key, null);
    }

    @Override
    public void fetchRemoteConfig(Context context, Map<String, String> params, boolean force, RequestOptions options) {
        if (appContext == null) {
            return;
        }
        if (force) {
            // force zeroes lastFetchTime before the run; params and options are not used.
            appContext.configSync.lastFetchTime = 0;
        }
        // The fetch runs on the SDK's thread, after work already posted there.
        appContext.workHandler.post(() -> appContext.configSync.runOnce());
    }

    @Override
    public void queryWithCallback(JSONObject query, SendCallback callback) {
        // Call only after initWithConfig(): appContext is read here without a null check. Kind 1
        // here, 0 in trackWithCallback(); both reply through the SDK's handler.
        EventSender.send(appContext, 1, query, callback, appContext.workHandler, false);
    }

    @Override
    public void trackWithCallback(JSONObject data, SendCallback callback) {
        EventSender.send(appContext, 0, data, callback, appContext.workHandler, false);
    }

    @Override
    public void bindIdentity(Map<String, String> identities, IDBindCallback callback) {
        // A new binder for each call, over the current AppContext.
        new OneIdBinder(appContext).bindIds(identities, callback);
    }

    @Override
    public void handleDeepLink(Uri uri) throws JSONException {
        JSONObject params = new JSONObject();
        // Each query parameter becomes a string field; a name repeated in the query keeps only its
        // first value, since getQueryParameter returns the first.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        onEventV3("deep_link", params);
        // The state listener gets the same params after the event has been recorded, with null as
        // the second argument.
        if (stateListener != null) {
            stateListener.onDeepLinkData(params, null);
        }
    }

    // ---- network ----

    @Override
    public NetworkClient getHttpClient() {
        return networkClient;
    }

    @Override
    public void setUploader(NetworkClient uploader) {
        this.networkClient = uploader;
    }

    @Override
    public boolean isNetworkAvailable() {
        // False before a context is attached.
        return context != null && StateHolder.isNetworkAvailable(context);
    }

    @Override
    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    @Override
    public void setEncryptionEnabled(boolean enabled) {
        this.encryptEnabled = enabled;
    }

    @NonNull
    @Override
    public Encryption getEncryptor() {
        Encryption encryption = appConfig == null ? null : appConfig.getEncryption();
        // The config's own encryption is used when set; otherwise each call builds a new
        // Encryption from the config's HTTP settings, or from null before init.
        return encryption != null ? encryption : new Encryption(appConfig == null ? null : appConfig.getHttpConfig());
    }

    // ---- listeners ----

    @Override
    public void addPageListener(PageEventListener listener) {
        pageListeners.addListener(listener);
    }

    @Override
    public void removePageListener(PageEventListener listener) {
        pageListeners.removeListener(listener);
    }

    @Override
    public void addStateListener(StateListener listener) {
        // Only one state listener is held; a new one replaces the last.
        this.stateListener = listener;
    }

    @Override
    public StateListener getStateListener() {
        return stateListener;
    }

    @Override
    public void setJsonCallback(JsonCallback cb) {
        this.jsonCallback = cb;
    }

    @Override
    public JsonCallback getJsonCallback() {
        return jsonCallback;
    }

    @Override
    public void addEventCallback(EventListener2 listener) {
        ((EventCallbacks) this.listener.eventListener).add(listener);
    }

    @Override
    public void removeEventCallback(EventListener2 listener) {
        ((EventCallbacks) this.listener.eventListener).remove(listener);
    }

    @Override
    public void registerEventCallback(EventListener2 listener, SessionListener sessionListener) {
        registerListeners(listener, sessionListener);
    }

    @Override
    public void registerListeners(EventListener2 eventListener, SessionListener sessionListener) {
        // Either may be null; each non-null one goes to its own list in the forwarding sink.
        if (eventListener != null) {
            addEventCallback(eventListener);
        }
        if (sessionListener != null) {
            ((EventCallbacks) this.listener.jsonListener).add(sessionListener);
        }
    }

    @Override
    public void addUploadListener(UploadListener listener) {
        // contains() uses equals, so an equal listener is not added twice.
        if (!uploadListeners.contains(listener)) {
            uploadListeners.add(listener);
        }
    }

    @Override
    public void setUploadListener(UploadListener listener) {
        // Replaces every upload listener with this one.
        uploadListeners.clear();
        addUploadListener(listener);
    }

    @Override
    public void addIdCallback(@Nullable IdCallback callback) {
        // A null callback is skipped.
        if (callback != null) {
            idCallbacks.add(callback);
        }
    }

    @Override
    public void addIdCallbackAsync(@Nullable IdCallback callback) {
        // Registers the callback for later id events and, when a device id is already stored, also
        // posts it to the main thread at once; with no id yet the callback waits for the
        // IdListener.
        addIdCallback(callback);
        String did = getDid();
        if (callback != null && !TextUtils.isEmpty(did)) {
            mainHandler.post(() -> callback.onIdReady(new IdCallback.IdResult(did)));
        }
    }

    @Override
    public void scheduleCallback(int delay, final DelayListener listener) {
        // The start time lets onDelay report the real wait, which can exceed delay when the main
        // thread is busy; the three calls then run in order, with the header built at fire time.
        final long start = System.currentTimeMillis();
        mainHandler.postDelayed(() -> {
            listener.onDelay(System.currentTimeMillis() - start);
            listener.onFire();
            listener.onComplete(getHeader());
        }, delay);
    }

    @Override
    public void requestPermission(@NonNull Activity activity, int requestCode) {
        // Activity.requestPermissions exists from API 23; the result comes back to the activity
        // with this requestCode.
        activity.requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, requestCode);
    }

    @Override
    public EventRecord2 getStorage() {
        // Null before init.
        return appContext == null ? null : appContext.recorder;
    }

    @Override
    public ExposureManager getStatsRecorder() {
        // Built on first use and kept for later calls.
        if (exposureManager == null) {
            exposureManager = new ExposureManager(this);
        }
        return exposureManager;
    }

    /** Hands the SDK's id events to the app's id callbacks. */
    private final class IdCallbacks implements IdListener {
        /**
         * Only the device id reaches the callbacks; the install and stored ids are not passed on.
         */
        @Override
        public void onIdsLoaded(String deviceId, String installId, String storedId) {
            notifyIds(deviceId);
        }

        @Override
        public void onIdsChanged(String newIds, String oldIds) {
        }

        @Override
        public void onIdsUpdated(boolean changed, String oldDeviceId, String deviceId, String oldInstallId,
                                 String installId, String oldStoredId, String storedId) {
            // Only when the ids changed, and then with getDid(), the stored device id, not the
            // deviceId argument.
            if (changed) {
                notifyIds(getDid());
            }
        }

        @Override
        public void onIdChanged(String oldId, String newId) {
            // The new id is passed on as the device id.
            notifyIds(newId);
        }

        private void notifyIds(String deviceId) {
            // Runs on whatever thread raises the id event, unlike the immediate call in
            // addIdCallbackAsync(), which is posted to the main thread.
            for (IdCallback callback : idCallbacks) {
                callback.onIdReady(new IdCallback.IdResult(deviceId));
            }
        }
    }

    /** The app's event and session listeners, as one of each. */
    static final class EventCallbacks implements EventListener2, SessionListener {
        /**
         * One list for both kinds; each dispatch method calls only entries of its own interface,
         * so an object implementing both gets both kinds of calls.
         */
        private final List<Object> listeners = new CopyOnWriteArrayList<>();

        void add(Object listener) {
            // No duplicate check: a listener added twice is called twice, and remove() takes out
            // only the first copy.
            listeners.add(listener);
        }

        void remove(Object listener) {
            listeners.remove(listener);
        }

        @Override
        public void onEventRecorded(@NonNull String bundle, @NonNull String eventName, String payload, long timestamp,
                                    long sessionId, String metadata) {
            // Listeners are called in the order they were added; an exception from one stops the
            // loop and reaches the caller.
            for (Object l : listeners) {
                if (l instanceof EventListener2) {
                    ((EventListener2) l).onEventRecorded(bundle, eventName, payload, timestamp, sessionId, metadata);
                }
            }
        }

        @Override
        public void onEventV3(@NonNull String event, @Nullable JSONObject params) {
            for (Object l : listeners) {
                if (l instanceof EventListener2) {
                    ((EventListener2) l).onEventV3(event, params);
                }
            }
        }

        @Override
        public void onSessionStart(@Nullable JSONObject session) {
            for (Object l : listeners) {
                if (l instanceof SessionListener) {
                    ((SessionListener) l).onSessionStart(session);
                }
            }
        }

        @Override
        public void onSessionEnd(@Nullable JSONObject session) {
            for (Object l : listeners) {
                if (l instanceof SessionListener) {
                    ((SessionListener) l).onSessionEnd(session);
                }
            }
        }

        @Override
        public void onSessionUpdate(@Nullable JSONObject session) {
            for (Object l : listeners) {
                if (l instanceof SessionListener) {
                    ((SessionListener) l).onSessionUpdate(session);
                }
            }
        }
    }
}
