/*
 * Holds the configuration that TrackerApi.initWithConfig and reinitialize receive, as one mutable
 * object: two identifiers given to the constructor, plus endpoints, timeouts, batch and cache
 * limits, on/off switches, headers and pluggable hooks. The constructor and the field initializers
 * set the defaults, and setters then overwrite single fields. Most setters return this so calls
 * can be chained; the void ones end a chain. Getters hand back the stored references as they are,
 * so maps, lists and the tag set are shared between whoever sets them and whoever reads them. Two
 * values are worked out on demand rather than only stored: getUserAgent builds a default when none
 * is set, and loadHeaders pulls headers from the dynamic callback.
 */
package app.descriptor;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import app.telemetry.OnceGate;
import app.telemetry.ReflectUtils;
import telemetry.StatsConfig;
import app.telemetry.EncryptorWrapper;
import security.Encryption;
import app.crypto.Encryptor;
import strings.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

/**
 * Every field is public and no member synchronizes, so any holder can write a field directly and
 * skip the empty-input checks in setBaseUrl and setUserAgent.
 */
public class AppConfig {
    /**
     * Assigned once in the constructor and never again; getUserAgent also passes it to
     * ReflectUtils to build the default user-agent prefix.
     */
    public final String appId;
    public String appName;
    /**
     * Unlike appId, this can be replaced later through setAppKey, and nothing checks the new value
     * for null.
     */
    public String appKey;
    public String channelName;
    public String bundleId;
    public String uuid;
    public String packageName;
    public String versionName;
    public String manufacturer;
    public String language;
    public String region;
    public String timezone;
    public String processName;
    public String serverHost;
    public String baseUrl;
    public String userAgent;
    public String deviceId;
    public Account account;
    public List<String> eventFilters;
    /**
     * Starts at 0 from the constructor. setSessionInterval stores any int without a range check,
     * and enableSession forces it to 1.
     */
    public int sessionInterval;
    /**
     * The constructor does not touch connectTimeout, readTimeout or writeTimeout, so each stays at
     * Java's default 0 until its setter runs.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    /**
     * The constructor sets this to 2000, maxBatchSize to 6 and maxCacheSize to 0; their setters
     * store any int, negatives included, without checks.
     */
    public int batchInterval;
    public int maxBatchSize;
    public int maxCacheSize;
    public boolean enabled;
    public boolean verbose;
    public boolean autoTrack;
    public boolean debugMode;
    public boolean prefetchEnabled;
    /**
     * Raised only by setAppName, and raised even when the name passed is null, so readers can tell
     * an explicit name from none; no member lowers it again.
     */
    public boolean appNameSet;
    public boolean exceptionEnabled;
    public boolean batchMode;
    public boolean silentMode;
    public boolean abTestEnabled;
    public boolean activityTracking;
    public boolean webViewTracking;
    public boolean permissionRequest;
    public boolean bizEnabled;
    public boolean encryptPayload;
    public boolean dryRun;
    public boolean forceBatch;
    public boolean clearOnStart;
    public boolean gzipEnabled;
    /**
     * False by default; enableAutoStart and disableAutoStart are the chaining way to flip it, and
     * the constructor re-asserts false.
     */
    public boolean autoStart;
    public Encryption encryption;
    /**
     * Only setHttpConfig and setHttpConfigWithKey assign this, and each stores a fresh
     * EncryptorWrapper, so getHttpConfig returns that wrapper and not the Encryptor the caller
     * passed in.
     */
    public EncryptorWrapper httpConfig;
    /**
     * Stored by reference, as are eventFilters and headers, so changes the caller makes to the map
     * afterwards show through getCustom.
     */
    public Map<String, Object> custom;
    public boolean compressEnabled;
    /**
     * Null unless setPermissionChecker stores one; see the Checker interface at the end of the
     * class.
     */
    public Checker permissionChecker;
    @Deprecated
    public String did;
    @Deprecated
    public String aid;
    public boolean lazyInit;
    public boolean httpsOnly;
    public boolean dedupEnabled;
    public boolean encryptLocal;

    /**
     * Null until setLaunchMode stores a descriptor or setLaunchModeValue converts an int;
     * whichever of the two runs last wins.
     */
    public ServiceDescriptor launchMode;
    public boolean persistEvents;
    public boolean autoCollect;
    public boolean testMode;
    public boolean verifyCert;
    public boolean stopOnError;
    public boolean retryEnabled;
    public boolean pushEnabled;
    public boolean cacheEnabled;
    public boolean uploadEnabled;
    public boolean eventBlocking;
    public IdProvider idProvider;
    /**
     * Null by default. The deprecated setHeaders writes it directly, and loadHeaders overwrites it
     * with whatever dynamicHeaders returns.
     */
    public Map<String, String> headers;
    public DynamicValueCallback<Map<String, String>> dynamicHeaders;
    public boolean sdkEnabled;
    public boolean networkCheck;
    public boolean networkRetry;
    public boolean sslVerify;
    public TokenStore tokenStore;
    public SSLSocketFactory sslSocketFactory;
    public ErrorListener logger;
    /**
     * A final set created with initial capacity 4. getTags returns this live set, so additions
     * through addTag or through the returned set land in the same place, and repeated tags
     * collapse into one entry.
     */
    public final Set<String> tags;
    /**
     * Starts as KVStoreConfig.DEFAULT_CONFIG, so it is non-null until setKvConfig stores something
     * else; setKvConfig accepts null.
     */
    public KVStoreConfig kvConfig;

    public AppConfig(@NonNull String appId, @NonNull String appKey) {
        this.enabled = true;
        this.verbose = false;
        this.sessionInterval = 0;
        this.abTestEnabled = true;
        this.silentMode = false;
        this.activityTracking = true;
        this.webViewTracking = true;
        this.permissionRequest = true;
        this.bizEnabled = true;
        this.encryptPayload = true;
        this.dryRun = false;
        this.forceBatch = false;
        this.clearOnStart = false;
        this.gzipEnabled = false;
        this.autoStart = false;
        this.compressEnabled = true;
        this.permissionChecker = null;
        this.aid = null;
        this.did = null;
        this.lazyInit = true;
        this.httpsOnly = false;
        this.dedupEnabled = false;
        this.encryptLocal = true;
        this.persistEvents = true;
        this.autoCollect = true;
        this.testMode = false;
        this.verifyCert = false;
        this.stopOnError = false;
        this.retryEnabled = false;
        this.pushEnabled = false;
        this.cacheEnabled = true;
        this.maxBatchSize = 6;
        this.uploadEnabled = true;
        this.eventBlocking = false;
        this.batchInterval = 2000;
        this.maxCacheSize = 0;
        this.headers = null;
        this.dynamicHeaders = null;
        this.sdkEnabled = true;
        this.networkCheck = true;
        this.networkRetry = true;
        this.sslVerify = true;
        this.tags = new HashSet<>(4);
        this.kvConfig = KVStoreConfig.DEFAULT_CONFIG;
        this.appId = appId;
        this.appKey = appKey;
    }

    public Set<String> getTags() {
        return this.tags;
    }

    public boolean isNetworkRetry() {
        return this.networkRetry;
    }

    public AppConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean isPrefetchEnabled() {
        return this.prefetchEnabled;
    }

    public void setEncryptLocal(boolean encryptLocal) {
        this.encryptLocal = encryptLocal;
    }

    public ErrorListener getLogger() {
        return this.logger;
    }

    public boolean isPushEnabled() {
        return this.pushEnabled;
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    public String getProcessName() {
        return this.processName;
    }

    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    /**
     * OnceGate.markCompleted is called with this config before the flag is stored, on every call
     * and whatever the value passed.
     */
    public void setStopOnError(boolean stopOnError) {
        OnceGate.markCompleted(this);
        this.stopOnError = stopOnError;
    }

    public int getWriteTimeout() {
       return this.writeTimeout;
    }

    public boolean isVerifyCert() {
        return this.verifyCert;
    }

    public AppConfig setEncryption(Encryption encryption) {
        this.encryption = encryption;
        return this;
    }

    public Encryption getEncryption() {
        return this.encryption;
    }

    public boolean isNetworkCheck() {
        return this.networkCheck;
    }

    public AppConfig setExceptionEnabled(boolean exceptionEnabled) {
        this.exceptionEnabled = exceptionEnabled;
        return this;
    }

    public boolean isExceptionEnabled() {
        return this.exceptionEnabled;
    }

    public boolean isBatchMode() {
        return this.batchMode;
    }

    public void setPersistEvents(boolean persistEvents) {
        this.persistEvents = persistEvents;
    }

    public TokenStore getTokenStore() {
        return this.tokenStore;
    }

    public boolean isLazyInit() {
        return this.lazyInit;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public StatsConfig getStatsConfig() {
        return null;
    }

    public AppConfig setCustom(Map<String, Object> custom) {
        this.custom = custom;
        return this;
    }

    public void setNetworkRetry(boolean networkRetry) {
        this.networkRetry = networkRetry;
    }

    public int getSessionInterval() {
        return this.sessionInterval;
    }

    public void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    @NonNull
    public AppConfig setTokenStore(TokenStore store) {
        this.tokenStore = store;
        return this;
    }

    public String getRegion() {
        return this.region;
    }

    public AppConfig setAccount(Account account) {
        this.account = account;
        return this;
    }

    public AppConfig setStatsConfig(StatsConfig config) {
        return this;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public AppConfig setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    @NonNull
    public AppConfig setSessionInterval(int interval) {
        this.sessionInterval = interval;
        return this;
    }

    public IdProvider getIdProvider() {
        return this.idProvider;
    }

    public void setAutoCollect(boolean autoCollect) {
        this.autoCollect = autoCollect;
    }

    @NonNull
    public AppConfig setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public AppConfig setAutoTrack(boolean autoTrack) {
        this.autoTrack = autoTrack;
        return this;
    }

    @NonNull
    public AppConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public int getMaxCacheSize() {
        return this.maxCacheSize;
    }

    public AppConfig setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public void setAbTestEnabled(boolean abTestEnabled) {
        this.abTestEnabled = abTestEnabled;
    }

    public void setVerifyCert(boolean verifyCert) {
        this.verifyCert = verifyCert;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public AppConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setIdProvider(IdProvider idProvider) {
        this.idProvider = idProvider;
    }

    public ServiceDescriptor getLaunchMode() {
        return this.launchMode;
    }

    public void setActivityTracking(boolean activityTracking) {
        this.activityTracking = activityTracking;
    }

    public void setNetworkCheck(boolean networkCheck) {
        this.networkCheck = networkCheck;
    }

    @Deprecated
    public String getAid() {
        return this.aid;
    }

    public void setMaxBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }

    @Deprecated
    public String getDid() {
        return this.did;
    }

    public void setDedupEnabled(boolean dedupEnabled) {
        this.dedupEnabled = dedupEnabled;
    }

    /**
     * Null or empty input is ignored (TextUtils.isEmpty), so the earlier URL is kept; this setter
     * cannot clear baseUrl, only a direct field write can.
     */
    public AppConfig setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
        }

        return this;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setAppKey(@NonNull String appKey) {
        this.appKey = appKey;
    }

    public void setSslSocketFactory(SSLSocketFactory factory) {
        this.sslSocketFactory = factory;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public void setPermissionRequest(boolean permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    public void setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    /**
     * Same rule as setBaseUrl: null or empty input leaves the current value, so getUserAgent keeps
     * using whatever was there before, or its built default.
     */
    public AppConfig setUserAgent(String userAgent) {
        if (!TextUtils.isEmpty(userAgent)) {
            this.userAgent = userAgent;
        }

        return this;
    }

    public void setLazyInit(boolean lazyInit) {
        this.lazyInit = lazyInit;
    }

    public String getServerHost() {
        return this.serverHost;
    }

    @NonNull
    public AppConfig setPrefetchEnabled(boolean prefetchEnabled) {
        this.prefetchEnabled = prefetchEnabled;
        return this;
    }

    public AppConfig setTimezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    public boolean isSilentMode() {
        return this.silentMode;
    }

    /**
     * Each call wraps the given Encryptor in a new EncryptorWrapper keyed by a value from
     * StringDecoder; setHttpConfigWithKey does the same with a key the caller chooses.
     */
    public AppConfig setHttpConfig(Encryptor httpConfig) {
        this.httpConfig = new EncryptorWrapper(httpConfig, StringDecoder.decode("", ""));
        return this;
    }

    public AppConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public void addTag(String tag) {
        this.tags.add(tag);
    }

    public boolean isAutoCollect() {
        return this.autoCollect;
    }

    public AppConfig setHttpConfigWithKey(Encryptor httpConfig, String key) {
        this.httpConfig = new EncryptorWrapper(httpConfig, key);
        return this;
    }

    /**
     * Stores whatever ServiceDescriptor.fromResource returns for the int, replacing any descriptor
     * set earlier through setLaunchMode.
     */
    public AppConfig setLaunchModeValue(int launchMode) {
        this.launchMode = ServiceDescriptor.fromResource(launchMode);
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isAbTestEnabled() {
        return this.abTestEnabled;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public AppConfig setLaunchMode(ServiceDescriptor launchMode) {
        this.launchMode = launchMode;
        return this;
    }

    public AppConfig setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
        return this;
    }

    public boolean isActivityTracking() {
        return this.activityTracking;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    @Deprecated
    public AppConfig setAid(String aid) {
        this.aid = aid;
        return this;
    }

    /**
     * Marks appNameSet before storing the name, so even setAppName(null) counts as an explicit
     * choice.
     */
    public void setAppName(String appName) {
        this.appNameSet = true;
        this.appName = appName;
    }

    public boolean isDedupEnabled() {
        return this.dedupEnabled;
    }

    public void setEventBlocking(boolean eventBlocking) {
        this.eventBlocking = eventBlocking;
    }

    @Deprecated
    public AppConfig setDid(String did) {
        this.did = did;
        return this;
    }

    /**
     * Shares the autoStart field with enableAutoStart; the later of the two calls decides its
     * value.
     */
    public AppConfig disableAutoStart() {
        this.autoStart = false;
        return this;
    }

    public boolean isCompressEnabled() {
        return this.compressEnabled;
    }

    public void setBatchInterval(int batchInterval) {
        this.batchInterval = batchInterval;
    }

    public AppConfig setLanguage(String language) {
        this.language = language;
        return this;
    }

    public AppConfig enableAutoStart() {
        this.autoStart = true;
        return this;
    }

    public boolean isAppNameSet() {
        return this.appNameSet;
    }

    @NonNull
    public AppConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public Account getAccount() {
        return this.account;
    }

    public boolean isPermissionRequest() {
        return this.permissionRequest;
    }

    public AppConfig setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
        return this;
    }

    public AppConfig setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public AppConfig setEventFilters(List<String> eventFilters) {
        this.eventFilters = eventFilters;
        return this;
    }

    public AppConfig setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public AppConfig setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
        return this;
    }

    public boolean isAutoTrack() {
        return this.autoTrack;
    }

    public boolean isTestMode() {
        return this.testMode;
    }

    public AppConfig setForceBatch(boolean forceBatch) {
        this.forceBatch = forceBatch;
        return this;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public boolean isEventBlocking() {
        return this.eventBlocking;
    }

    public void setWebViewTracking(boolean webViewTracking) {
        this.webViewTracking = webViewTracking;
    }

    public String getBundleId() {
        return this.bundleId;
    }

    public boolean isGzipEnabled() {
        return this.gzipEnabled;
    }

    public void setHttpsOnly(boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
    }

    public int getMaxBatchSize() {
        return this.maxBatchSize;
    }

    public boolean isDryRun() {
        return this.dryRun;
    }

    @Deprecated
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public boolean isForceBatch() {
        return this.forceBatch;
    }

    public void setDynamicHeaders(DynamicValueCallback<Map<String, String>> dynamicHeaders) {
        this.dynamicHeaders = dynamicHeaders;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean isWebViewTracking() {
        return this.webViewTracking;
    }

    public void setSdkEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public Map<String, Object> getCustom() {
        return this.custom;
    }

    public boolean isHttpsOnly() {
        return this.httpsOnly;
    }

    public AppConfig setEncryptPayload(boolean encryptPayload) {
        this.encryptPayload = encryptPayload;
        return this;
    }

    public boolean isEncryptPayload() {
        return this.encryptPayload;
    }

    /**
     * When userAgent is null or empty, a default is built on every call from the appId prefix
     * followed by two decoded parts. The default is not written back into the field, so a later
     * setUserAgent with text still takes over.
     */
    public String getUserAgent() {
        return TextUtils.isEmpty(this.userAgent) ? ReflectUtils.defaultUserAgentPrefix(this.appId) + StringDecoder.decode("", "") + StringDecoder.decode("", "") : this.userAgent;
    }

    public boolean isSdkEnabled() {
        return this.sdkEnabled;
    }

    public AppConfig setPermissionChecker(Checker permissionChecker) {
        this.permissionChecker = permissionChecker;
        return this;
    }

    public Encryptor getHttpConfig() {
        return this.httpConfig;
    }

    public void setKvConfig(KVStoreConfig kvConfig) {
        this.kvConfig = kvConfig;
    }

    public int getBatchInterval() {
        return this.batchInterval;
    }

    public boolean isSslVerify() {
        return this.sslVerify;
    }

    @NonNull
    public AppConfig setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isClearOnStart() {
        return this.clearOnStart;
    }

    public void setSslVerify(boolean sslVerify) {
        this.sslVerify = sslVerify;
    }

    @Nullable
    public List<String> getEventFilters() {
        return this.eventFilters;
    }

    public boolean isBizEnabled() {
        return this.bizEnabled;
    }

    public AppConfig setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public DynamicValueCallback<Map<String, String>> getDynamicHeaders() {
        return this.dynamicHeaders;
    }

    public boolean isEncryptLocal() {
        return this.encryptLocal;
    }

    public AppConfig setClearOnStart(boolean clearOnStart) {
        this.clearOnStart = clearOnStart;
        return this;
    }

    public boolean isUploadEnabled() {
        return this.uploadEnabled;
    }

    @Deprecated
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public AppConfig setLogger(ErrorListener logger) {
        this.logger = logger;
        return this;
    }

    public Checker getPermissionChecker() {
        return this.permissionChecker;
    }

    public boolean isStopOnError() {
        return this.stopOnError;
    }

    public void setBizEnabled(boolean bizEnabled) {
        this.bizEnabled = bizEnabled;
    }

    public KVStoreConfig getKvConfig() {
        return this.kvConfig;
    }

    public boolean isPersistEvents() {
        return this.persistEvents;
    }

    /**
     * Sets sessionInterval to exactly 1, overwriting any value from setSessionInterval; only
     * another setSessionInterval call changes it afterwards.
     */
    public AppConfig enableSession() {
        this.sessionInterval = 1;
        return this;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public AppConfig setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    // Switches of the telemetry SDK's collectors and workers.
    public boolean backoffEnabled = true;
    /**
     * Like backoffEnabled, these start true through field initializers, which run before the
     * constructor body. The class has getters but no setters for them, so they change only through
     * writes to the public fields.
     */
    public boolean idReportEnabled = true;
    public boolean imeiEnabled = true;
    public boolean macEnabled = true;
    public boolean serialNumberEnabled = true;
    public boolean sessionEnabled = true;
    public boolean screenOrientationEnabled = true;

    public boolean isBackoffEnabled() {
        return this.backoffEnabled;
    }

    public boolean isIdReportEnabled() {
        return this.idReportEnabled;
    }

    public boolean isImeiEnabled() {
        return this.imeiEnabled;
    }

    public boolean isMacEnabled() {
        return this.macEnabled;
    }

    public boolean isSerialNumberEnabled() {
        return this.serialNumberEnabled;
    }

    public boolean isSessionEnabled() {
        return this.sessionEnabled;
    }

    public boolean isScreenOrientationEnabled() {
        return this.screenOrientationEnabled;
    }

    /** Takes the dynamic headers, when set, as the headers of the next requests. */
    public void loadHeaders() {
        // Whatever the callback returns, null included, replaces headers; with no callback set,
        // the current headers stay. No member of this class calls this method, so headers follow
        // dynamicHeaders only after an explicit call.
        if (this.dynamicHeaders != null) {
            this.headers = this.dynamicHeaders.get();
        }
    }

    /**
     * Single-method hook stored by setPermissionChecker; it receives a non-null array and returns
     * one boolean for the whole array.
     */
    public interface Checker {
        boolean check(@NonNull String[] permissions);
    }
}
