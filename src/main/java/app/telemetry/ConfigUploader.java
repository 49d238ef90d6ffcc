/*
 * Runs as a sync task that posts the active config, plus a timestamp, an optional auto-start flag
 * and host-provided headers, to the primary endpoint. A non-null reply yields identifier strings
 * that go to the id listener and the config store. Only when the store accepts them is the pending
 * state applied, push registration possibly started and a lazily built log event sent. Errors
 * while packing or posting are logged and turn into a null reply, so sendConfig returns false.
 * Which retry table is used depends on the store's sync status.
 */
package app.telemetry;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.descriptor.RequestOptions;
import app.log.DefaultLogger;
import app.log.EventDispatcher;
import app.log.LogFacade;
import strings.StringDecoder;

public class ConfigUploader extends SyncTask {
    /**
     * One retry table per sync status; all three are empty arrays, so every branch of
     * getRetryIntervals returns an empty array.
     */
    public static final long[] idsMode0 = new long[]{};
    public static final long[] idsMode1 = new long[]{};
    public static final long[] idsMode2 = new long[]{};

    @Override
    public boolean run() throws JSONException {
        // The request is a new JSONObject filled from the active config, so the puts in sendConfig
        // and packRequest go into this object and not into the one getActiveConfig returns.
        JSONObject config = new JSONObject();
        ReflectUtils.copyInto(config, this.appContext.configStore.getActiveConfig());
        return sendConfig(config);
    }
    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }
    @Override
    public boolean isEnabled() {
        return true;
    }
    @Override
    public long[] getRetryIntervals() {
        long[] ids;
        // Statuses 0, 1 and 2 each pick their own table; any other status is logged and falls back
        // to the mode-1 table.
        switch (this.appContext.configStore.getSyncStatus()) {
            case 1:
                ids = idsMode1;
                break;
            case 0:
                ids = idsMode0;
                break;
            case 2:
                ids = idsMode2;
                break;
            default:
                this.appContext.appInfo.logger.logLevelFourth(1, StringDecoder.decode("", ""), new Object[0]);
                ids = idsMode1;
                break;
        }
        return ids;
    }
    @Override
    public long getRetryInterval() {
        // 6 hours with the frequent policy, 12 hours otherwise
        return this.appContext.frequentSync ? 21600000 : 43200000;
    }
    public ConfigUploader(final AppContext context) {
        // The base task gets a long read from the stored config, or 0 when that key is absent.
        super(context, context.configStore.config.optLong(StringDecoder.decode("", ""), 0L));
    }
    /**
     * Synchronized, so concurrent calls on one uploader run one after another; the passed request
     * is changed in place before it is posted.
     */
    public synchronized boolean sendConfig(@NonNull JSONObject request) throws JSONException {
        DefaultLogger defaultLogger = this.appContext.appInfo.logger;
        defaultLogger.logLevelAlt(1, StringDecoder.decode("", ""), new Object[0]);
        // The identifiers already in the request are read before the server replies, so they can
        // be passed as the old values to the listener, the store and the log event.
        final String storedOaid = request.optString(StringDecoder.decode("", ""));
        final String storedAsid = request.optString(StringDecoder.decode("", ""));
        final ConfigStore configStore = this.appContext.configStore;
        AppConfig headerProvider = this.appContext.appConfig;
        // Headers must be loaded before getHeaders is read.
        headerProvider.hostProvider.loadHeaders();
        Map<String, String> APP = headerProvider.hostProvider.getHeaders();
        String currentTime = Clock.instance.currentTime();
        request.put(StringDecoder.decode("", ""), currentTime);
        if (headerProvider.isAutoStartEnabled()) {
            // A failure while reading the auto-start flag is only logged; the request goes on
            // without that key.
            try {
                Application application = this.config.application;
                boolean enabled = SharedCache.factory.get(application).enabled;
                this.appContext.appInfo.logger.logLevelAlt(1, StringDecoder.decode("", ""), enabled);
                request.put(StringDecoder.decode("", ""), enabled);
            } catch (Throwable th) {
                this.appContext.appInfo.logger.logLevelThrowable(1, StringDecoder.decode("", ""), th, new Object[0]);
            }
        }
        if (APP != null) {
            // Entries with null values are skipped, and a header key overwrites a request key of
            // the same name.
            for (Map.Entry<String, String> entry : APP.entrySet()) {
                if (entry.getValue() != null) {
                    request.put(entry.getKey(), entry.getValue());
                }
            }
        }
        JSONObject response = packRequest(request);
        if (response != null) {
            // Missing reply fields become empty strings, not null.
            final String newOaid = response.optString(StringDecoder.decode("", ""), "");
            final String newAsid = response.optString(StringDecoder.decode("", ""), "");
            final String newUdid = response.optString(StringDecoder.decode("", ""), "");
            final String newInstallId = response.optString(StringDecoder.decode("", ""), "");
            final String newSsid = response.optString(StringDecoder.decode("", ""), "");
            // The listener only hears of a change when the new value passes ReflectUtils.isValid;
            // it receives storedOaid as the old value.
            if (ReflectUtils.isValid(newUdid)) {
                this.appContext.appInfo.idListener.onIdChanged(storedOaid, newUdid);
            }
            // The store decides whether the reply is taken; only a true result applies the pending
            // state and runs the follow-up steps below.
            boolean applied = configStore.applyServerConfig(response, storedOaid, newOaid, newAsid, newUdid, newInstallId, newSsid);
            if (applied) {
                this.appContext.applyState(this.appContext.pendingState);
                if (this.appContext.appConfig.hostProvider.isPushEnabled()) {
                    this.appContext.onRegistered();
                }
                if (!LogFacade.isDisabled()) {
                    // The JSON is built inside a supplier, so it is only assembled when the log
                    // facade asks for it; if a put throws, the partly filled object is returned.
                    EventDispatcher.ValueSupplier report = new EventDispatcher.ValueSupplier() {
                        @Override
                        public Object get() {
                            JSONObject json = new JSONObject();
                            try {
                                json.put(StringDecoder.decode("", ""), ConfigUploader.this.config.appId);
                                json.put(StringDecoder.decode("", ""), newOaid);
                                json.put(StringDecoder.decode("", ""), newAsid);
                                json.put(StringDecoder.decode("", ""), newUdid);
                                json.put(StringDecoder.decode("", ""), newInstallId);
                                json.put(StringDecoder.decode("", ""), storedOaid);
                                json.put(StringDecoder.decode("", ""), storedAsid);
                                return json;
                            } catch (Throwable ignored) {
                                return json;
                            }
                        }
                    };
                    LogFacade.sendLazy(StringDecoder.decode("", ""), report);
                }
            }
            return applied;
        }
        // Reached only when packRequest returned null.
        this.appContext.appInfo.logger.logLevelAlt(1, StringDecoder.decode("", ""), new Object[0]);
        return false;
    }
    /**
     * If the payload holds a String under the checked key, one key is removed and, when the active
     * config holds a JSONObject under its key, that object is put into the payload instead. The
     * payload is then wrapped with a timestamp and posted. Any Throwable is logged and gives null,
     * which sendConfig treats as a failed upload.
     */
    public JSONObject packRequest(@NonNull JSONObject payload) {
        this.appContext.appInfo.logger.logLevelAlt(1, StringDecoder.decode("", ""), new Object[0]);
        try {
            Object journal = payload.opt(StringDecoder.decode("", ""));
            if (journal instanceof String) {
                payload.remove(StringDecoder.decode("", ""));
                ConfigStore store = this.appContext.configStore;
                if (store != null && store.getActiveConfig() != null) {
                    Object journalObj = this.appContext.configStore.getActiveConfig().opt(StringDecoder.decode("", ""));
                    if (journalObj instanceof JSONObject) {
                        payload.put(StringDecoder.decode("", ""), journalObj);
                    }
                }
            }
            JSONObject metadata = NetworkClient.wrapWithTimestamp(payload);
            // The query string is built from the unwrapped payload, while the posted body is the
            // wrapped one.
            String url = this.config.urlBuilder.appendQueryParams(payload, this.appContext.getServiceDescriptor().getPrimaryText(), true, RequestOptions.DEFAULT);
            return this.config.networkClient.postJson(url, metadata);
        } catch (Throwable th) {
            this.appContext.appInfo.logger.logLevelThrowable(1, StringDecoder.decode("", ""), th, new Object[0]);
            return null;
        }
    }
    /**
     * Posts like packRequest but to the secondary endpoint text, with no query parameters and no
     * string-to-object swap; errors are logged and give null.
     */
    public JSONObject postPacked(@NonNull JSONObject payload) {
        try {
            JSONObject metadata = NetworkClient.wrapWithTimestamp(payload);
            String endpoint = this.appContext.getServiceDescriptor().getSecondaryText();
            return this.config.networkClient.postJson(endpoint, metadata);
        } catch (Throwable th) {
            this.appContext.appInfo.logger.logLevelThrowable(1, StringDecoder.decode("", ""), th, new Object[0]);
            return null;
        }
    }
}
