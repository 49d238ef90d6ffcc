/*
 * Declares the whole public surface of the client: set-up from a Context and an AppConfig, event
 * tracking from JSON, Bundles, views, dialogs and activities, identity and user properties,
 * headers, remote settings, and listener registration. Each listener kind comes with its own
 * register or add method, and page listeners, event callbacks and ignored classes also have
 * matching remove methods. Threading limits are stated only through annotations: flush and
 * clearEvents are marked @WorkerThread, and addIdCallbackAsync is marked @AnyThread. Many getters
 * are marked @NonNull, so implementations must return a value even before set-up finishes, while
 * getConfig, getProfileInfo, getSessionMode, getUserKey, getStateListener, getPageInfo and
 * getHeader may return null.
 */
package app.descriptor;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import app.telemetry.Event;
import app.telemetry.EventRecord2;
import app.telemetry.FilterBase;
import app.telemetry.ProfileData;
import app.exposure.ExposureManager;
import callback.SendCallback;
import processing.DataProcessor;
import security.Encryption;
import dispatch.ConfigProvider;
import app.telemetry.NetworkClient;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface TrackerApi {
    NetworkClient getHttpClient();
    /**
     * Pairs with removePageListener; to detach, callers must keep the same listener reference they
     * added.
     */
    void addPageListener(PageEventListener listener);

    void addStateListener(StateListener listener);

    void mergeHeader(JSONObject header);

    void setUserId(String userId);

    void setSessionKey(@androidx.annotation.NonNull String key);

    void setBackupUrl(String url);

    void trackViewClick(View view);

    void initContext(@NonNull Context context);

    void setDebug(boolean b);

    void setCustomHeaders(Map<String, String> headers);

    void setJsonCallback(JsonCallback cb);

    @androidx.annotation.Nullable
    StateListener getStateListener();

    void bindViewEvent(@androidx.annotation.NonNull View target, @androidx.annotation.NonNull String event);

    void setUserProfile(JSONObject profile);

    @androidx.annotation.NonNull
    String getOaid();

    void putExtra(Object key, String value);

    void setChannel(String channel);

    void setIgnoredFields(String[] fields);

    void clearCache();

    /**
     * Deprecated, as are getAid and setEnabled; callers should expect compiler warnings.
     */
    @Deprecated
    boolean isInitialized();

    void bindViewTag(View v, String tag);

    /**
     * Pairs with removeEventCallback, which takes the same EventListener2 reference.
     */
    void addEventCallback(EventListener2 listener);

    void setUniqueId(@androidx.annotation.NonNull String uniqueId);

    void trackWithCallback(JSONObject data, SendCallback callback);

    void queryWithCallback(JSONObject query, SendCallback callback);

    boolean isClassRegistered(Class<?> clazz);

    void setBlockedEvents(List<String> events, boolean block);

    @androidx.annotation.Nullable
    ProfileData getProfileInfo();

    @androidx.annotation.Nullable
    String getUserKey();

    @androidx.annotation.Nullable
    ServiceDescriptor getSessionMode();

    void setApplicationContext(@androidx.annotation.NonNull Context appContext);

    void setSignKey(@androidx.annotation.NonNull String key);

    ConfigProvider getConfigProvider(@androidx.annotation.NonNull String key);

    boolean isViewTracked(View v);

    void trackViewPayload(View v, JSONObject payload);

    void trackEventPayload(JSONObject payload);

    @androidx.annotation.NonNull
    String getChannel();

    boolean isDisabled();

    @androidx.annotation.NonNull
    JSONObject getCommonParams();

    void removePageListener(PageEventListener listener);

    JsonCallback getJsonCallback();

    void setReportEnabled(boolean enabled);

    @androidx.annotation.NonNull
    String getToken();

    void setRetryCount(int count);

    void setUserProperty(@androidx.annotation.Nullable String key, @androidx.annotation.Nullable String value);

    void setProfileInfo(@androidx.annotation.NonNull ProfileData info);

    /**
     * Takes the same two listener types as registerListeners, so the choice between the two
     * methods depends on the implementation.
     */
    void registerEventCallback(EventListener2 listener, SessionListener sessionListener);

    String getSessionTag();

    @androidx.annotation.NonNull
    String getBundleName();

    void setEventHook(Event hook);

    void setUploader(NetworkClient uploader);

    void putAttribute(Object key, JSONObject value);

    void scheduleCallback(int delay, DelayListener listener);

    boolean isNetworkAvailable();

    void setViewTag(@androidx.annotation.NonNull View v, @androidx.annotation.NonNull String tag);

    void removeUserProperty(@androidx.annotation.NonNull String key);

    void setMetaData(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull String value);

    void addIdCallback(@androidx.annotation.Nullable IdCallback callback);
    EventRecord2 getStorage();

    @androidx.annotation.AnyThread
    void addIdCallbackAsync(@androidx.annotation.Nullable IdCallback callback);

    void setAccount(Account account);

    void setUserName(@androidx.annotation.Nullable String userName);

    @androidx.annotation.NonNull
    String getUserName();

    void setEncryptionEnabled(boolean enabled);

    @androidx.annotation.NonNull
    String getOsName();

    void putObject(Object key);

    void setUploadListener(UploadListener listener);

    void registerListeners(EventListener2 eventListener, SessionListener sessionListener);

    void addIgnoredClass(Class<?>... classes);

    void trackViewImpression(View target);

    @androidx.annotation.WorkerThread
    void flush();

    void fetchRemoteConfig(Context context, Map<String, String> params, boolean force, RequestOptions options);

    void setHeaderExtra(JSONObject extra);

    void attachContext(@androidx.annotation.NonNull Context context);

    @Deprecated
    String getAid();

    @androidx.annotation.NonNull
    String getAppId();

    Context getContext();

    @androidx.annotation.NonNull
    String getDid();

    @Nullable
    JSONObject getHeader();

    @androidx.annotation.NonNull
    String getSdkVersion();

    void setAid(String aid);

    /**
     * Both the Context and the AppConfig are non-null; the Activity parameter carries no nullness
     * annotation.
     */
    void initWithConfig(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull AppConfig config, Activity activity);

    @androidx.annotation.NonNull
    String getOpenUdid();

    void stopTracking();

    boolean isStarted();

    @androidx.annotation.NonNull
    String getUniqueId();

    void setServerUrl(@androidx.annotation.NonNull String url);

    void trackBundleEvent(@androidx.annotation.NonNull String event, @androidx.annotation.Nullable Bundle data, int flag);

    ExposureManager getStatsRecorder();

    void setTrackingId(Long id);

    /**
     * Nullable result even though a default is supplied, so callers must still check for null;
     * getTypedSetting takes a Class<T> as well.
     */
    @Nullable
    <T> T getSettingOrDefault(String key, T defaultValue);

    String resolveDeviceId(Context context, String key, boolean verifyJson, RequestOptions options);

    void trackCustomEvent(String event, JSONObject payload);

    int getEventCount();

    JSONObject getViewInfo(View view);

    void trackGesture(float x, float y, String tag);

    void removeIgnoredClass(Class<?>... classes);

    void clearUser();

    Map<String, String> getHeaders();

    <T> T getTypedSetting(String key, T defaultValue, Class<T> cls);

    void setSessionTimeout(long timeout);

    @androidx.annotation.Nullable
    FilterBase getPageInfo();

    void setPageName(String name);

    void removeEventCallback(EventListener2 listener);

    void onEventV3(@androidx.annotation.NonNull String event, @androidx.annotation.Nullable JSONObject properties);

    @Deprecated
    void setEnabled(boolean enabled);

    boolean isPrivacyAllowed();

    void putCustomValue(String key, Object value);

    void requestPermission(@androidx.annotation.NonNull Activity activity, int requestCode);

    void setHeaderProvider(HeaderProvider provider);

    boolean isDataReady();
    DataProcessor getDeviceProfile();

    void trackActivity(Activity activity, JSONObject payload);

    boolean isColdStart();

    boolean isTrackingEnabled();

    boolean isFirstLaunch();

    void trackViewData(View v, JSONObject data);

    void start();

    /**
     * Nullable, so callers must handle a missing config rather than assume initWithConfig has run.
     */
    @androidx.annotation.Nullable
    AppConfig getConfig();

    void trackPageStart(Activity activity);

    /**
     * Takes a fresh Context and AppConfig, both non-null, in the same shape as initWithConfig but
     * without the Activity.
     */
    void reinitialize(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull AppConfig config);

    void setDataProcessor(DataProcessor processor);

    void trackTimedEvent(@androidx.annotation.NonNull String event, @androidx.annotation.Nullable JSONObject params, int timeout);

    void trackDialog(Dialog dialog, String title);

    /**
     * Declares four reflection exceptions plus JSONException, so every caller must catch or
     * rethrow all five checked types.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void bindIdentity(Map<String, String> identities, IDBindCallback callback);

    void trackEventBundle(@androidx.annotation.NonNull String event, @androidx.annotation.Nullable Bundle bundle);

    void trackEvent(@androidx.annotation.NonNull String event, @androidx.annotation.Nullable JSONObject params);

    void addUploadListener(UploadListener listener);

    void setUserConsent(boolean consent, String scope);

    void resetSession();

    String getSessionTag2();

    void updateHeader(JSONObject header);

    void setSessionMode(ServiceDescriptor mode);

    void setPageCategory(@androidx.annotation.NonNull String category);

    /**
     * Must return non-null, unlike AppConfig.getEncryption, which returns whatever field value was
     * stored, null included.
     */
    @androidx.annotation.NonNull
    Encryption getEncryptor();

    void setCustomHeader(JSONObject header);

    void setInitialValues(HashMap<String, Object> values);

    @androidx.annotation.WorkerThread
    void clearEvents();
}
