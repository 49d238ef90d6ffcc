/*
 * Builds and holds an in-memory JSON config of device and identity values, mirrored into the
 * key-value stores supplied by an AppConfig. syncAll runs a chain of header providers over a copy
 * of the config, checks required keys, then swaps the result in under the instance lock and sets
 * the loaded flag that every getter branches on. Writes go through updateValue, which copies the
 * config, puts one key and hands the copy to saveConfig, so the config object is replaced rather
 * than edited in place. applyServerConfig, appendIdentifier, reconcileIds and resetIds keep a
 * separator-joined id list in the config and report changes to the host's IdListener.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.store.kv.IKVStore;

import app.log.EventDispatcher;
import app.log.LogFacade;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    /**
     * Supplies prefs, cacheStore and hostProvider; kvStore below is the same object as its prefs.
     */
    public final AppConfig storageHolder;
    public final IKVStore kvStore;
    public final AppInfo host;
    public final Context context;
    public final LocalIdStore localStore;

    /**
     * Always non-null: set in the constructor and afterwards only replaced by saveConfig, so
     * readers see a whole old or whole new object.
     */
    @NonNull
    public volatile JSONObject config;

    /**
     * Written only at the end of syncAll, from its success result; while false, getters fall back
     * to stores or PackageUtils instead of config.
     */
    public volatile boolean loaded;
    /**
     * Set by applyServerConfig when an int field of the server response is above zero.
     */
    public boolean forceSync;
    /**
     * Counts syncAll passes in which the SecurityException count from required providers equaled
     * the count of required providers left unfilled; once above 10, a provider that throws
     * SecurityException while unfilled is marked filled.
     */
    public int retryCount = 0;
    /**
     * Insertion order decides provider run order, and the set keeps provider objects between
     * syncAll calls, so their filled flags carry over.
     */
    public final Set<HeaderProvider> syncTasks = new LinkedHashSet(32);
    @Deprecated
    public boolean optedOut = false;
    /**
     * Keys set to null before loading; syncAll strips them from the merged config it saves.
     */
    public Set<String> removedKeys = new HashSet(4);

    /**
     * Each of these keys must be non-empty in the merged config for syncAll to succeed.
     */
    public static final String[] requiredKeys = {StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", "")};

    /**
     * On first launch only, copies the host's two ids into config and cacheStore, then clears the
     * first-launch flag so later constructions skip this.
     */
    public ConfigStore(AppInfo app, Context ctx, AppConfig storageHolder) {
        this.host = app;
        this.context = ctx;
        this.storageHolder = storageHolder;
        this.kvStore = storageHolder.prefs;
        this.config = new JSONObject();
        this.localStore = app.localIdStoreFactory.create(app, ctx, storageHolder);
        // The opt-out flag is read once here; isOptedIn reports its inverse.
        this.optedOut = this.kvStore.getBoolean(StringKeys.StringDecoder.decode("", ""), false);
        boolean isFirstLaunch = storageHolder.prefs.getBoolean(StringKeys.StringDecoder.decode("", ""), true);
        String canonicalId = storageHolder.hostProvider.getDeviceId();
        String rawId = storageHolder.hostProvider.getDid();
        if (JsonUtils2.hasValue(canonicalId) && isFirstLaunch) {
            saveInitialId(canonicalId);
        }
        if (JsonUtils2.hasValue(rawId) && isFirstLaunch) {
            saveRemoteId(rawId);
        }
        if (isFirstLaunch) {
            storageHolder.prefs.putBoolean(StringKeys.StringDecoder.decode("", ""), false);
        }
    }

    /**
     * Returns 0 when config fails hasValidIds, 1 when kvStore's int matches config's int, else 2;
     * defaults differ (0 and -1), so a value missing from both sides gives 2.
     */
    public int getSyncStatus() {
        if (hasValidIds(this.config)) {
            return this.kvStore.getInt(StringKeys.StringDecoder.decode("", ""), 0) == this.config.optInt(StringKeys.StringDecoder.decode("", ""), -1) ? 1 : 2;
        }
        return 0;
    }

    /**
     * Before loading, reads prefs under the device key, the same entry saveUserId writes.
     */
    public String getStoredId() {
        if (this.loaded) {
            return this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
        }
        return this.storageHolder != null ? this.storageHolder.prefs.getString(this.storageHolder.getDeviceKey(), "") : "";
    }

    public String getLocalConfigId() {
        return this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
    }

    public String getStoredDeviceId() {
        // Before loading, falls back to the holder's string setting, or "" with no holder.
        return this.loaded ? this.config.optString(StringKeys.StringDecoder.decode("", ""), "") : this.storageHolder != null ? this.storageHolder.getStringSetting() : "";
    }

    public String getStoredSessionId() {
        // Reads config whether or not it is loaded; the holder's nullable string is only the
        // default for a missing key.
        return this.config.optString(StringKeys.StringDecoder.decode("", ""), this.storageHolder.getNullableString());
    }

    /**
     * Makes up to four reads in total, stopping at the first one that is not -1; -1 is returned if
     * all four fail.
     */
    public int getDeviceIdNumber() {
        int id = this.loaded ? this.config.optInt(StringKeys.StringDecoder.decode("", ""), -1) : PackageUtils.getDeviceNumber(this.context);
        for (int i = 0; i < 3 && id == -1; i++) {
            id = this.loaded ? this.config.optInt(StringKeys.StringDecoder.decode("", ""), -1) : PackageUtils.getDeviceNumber(this.context);
        }
        return id;
    }

    /**
     * Like getDeviceIdNumber but retries on a null or empty serial, up to four reads.
     */
    public String getDeviceSerial() {
        String deviceNumber = this.loaded ? this.config.optString(StringKeys.StringDecoder.decode("", "")) : PackageUtils.getDeviceSerial(this.context);
        for (int i = 0; i < 3 && TextUtils.isEmpty(deviceNumber); i++) {
            deviceNumber = this.loaded ? this.config.optString(StringKeys.StringDecoder.decode("", "")) : PackageUtils.getDeviceSerial(this.context);
        }
        return deviceNumber;
    }

    public boolean isValidConfig() {
        return hasValidIds(this.config);
    }

    /**
     * Registers the providers, fills a copy of config, validates it, and publishes it; returns the
     * new loaded flag.
     */
    public boolean syncAll() {
        this.syncTasks.add(new DeviceInfoFiller(this.host, this.storageHolder));
        this.syncTasks.add(new HostInfoHeader(this.host, this.context, this.storageHolder));
        this.syncTasks.add(new DisplayInfoProvider(this.host, this.context));
        this.syncTasks.add(new ContextHeader(this.context));
        this.syncTasks.add(new DeviceInfoCollector(this.context, this.storageHolder, this, this.host.getConfig() != null ? this.host.getConfig().getIdProvider() : null));
        this.syncTasks.add(new DeviceIdParam(this.context));
        this.syncTasks.add(new PrefsUtils(this.host, this.context, this.storageHolder));
        this.syncTasks.add(new ConstantHeader());
        this.syncTasks.add(new StoreBackedHeader(this.context, this.storageHolder, this));
        this.syncTasks.add(new HostContextHeader(this.host, this.context));
        this.syncTasks.add(new SystemHeader(this.context));
        this.syncTasks.add(new ConfigStoreHeader(this.context, this.storageHolder, this));
        this.syncTasks.add(new ConfigHeader(this.storageHolder));
        this.syncTasks.add(new EnvironmentHeader(this.context));
        this.syncTasks.add(new ReflectiveSender(this.host));
        this.syncTasks.add(new ContextConfigHeader(this.context, this.storageHolder));
        this.syncTasks.add(new ExtraInfoProvider(this.context, this.storageHolder));
        boolean allSuccess = true;
        // Providers fill a copy, so readers of config never see a half-filled object.
        JSONObject configJson = this.config;
        JSONObject merged = new JSONObject();
        JsonUtils2.copy(merged, configJson);
        int securityExceptionCount = 0;
        // Local count of required providers left unfilled in this pass; separate from the field of
        // the same name.
        int retryCount = 0;
        for (HeaderProvider item : this.syncTasks) {
            // A provider named in the host's tags is skipped entirely and does not count toward
            // allSuccess.
            if (this.storageHolder.hostProvider.getTags().contains(item.getName())) {
                this.host.logger.info(KeyBuilder.builder(StringKeys.StringDecoder.decode("", "")).append(item.getName()).append(StringKeys.StringDecoder.decode("", "")).toString(), new Object[0]);
                continue;
            }
            // Providers are re-run until filled, when always refreshed, or when the channel is not resolved yet
            if (!item.filled || item.alwaysRefresh || (!this.storageHolder.resolveChannelType() && item.needsRecheck)) {
                try {
                    // If fill throws, the assignment does not happen and the provider keeps its
                    // previous filled state.
                    item.filled = item.fill(merged);
                } catch (JSONException e) {
                    this.host.logger.error(StringKeys.StringDecoder.decode("", ""), e, new Object[0]);
                } catch (SecurityException e) {
                    // SecurityExceptions from optional providers are ignored and not counted.
                    if (!item.optional) {
                        securityExceptionCount++;
                        this.host.logger.logTagsVerbose(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), KeyBuilder.builder(StringKeys.StringDecoder.decode("", "")).append(this.retryCount).toString(), e);
                        // Gives up after enough failed passes: e.g. with the field at 11, a
                        // provider that still throws is marked filled so the sync can succeed
                        // without it.
                        if (!item.filled && this.retryCount > 10) {
                            item.filled = true;
                        }
                    }
                }
                if (!item.filled && !item.optional) {
                    retryCount++;
                }
            }
            this.host.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), item.getName(), Boolean.valueOf(item.filled));
            // Optional providers never block success; required ones must be filled.
            allSuccess &= item.filled || item.optional;
        }
        // Required keys are checked only when every counted provider succeeded.
        if (allSuccess) {
            for (String key : requiredKeys) {
                boolean missing = TextUtils.isEmpty(merged.optString(key));
                allSuccess &= !missing;
                if (missing) {
                    this.host.logger.logTagsVerbose(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), android.support.v4.media.e_2.a("", "", new StringBuilder(), key, "", ""));
                }
            }
        }
        // The swap runs under the same lock as updateValue, so a concurrent update cannot
        // interleave with it.
        synchronized (this) {
            JSONObject oldConfig = this.config;
            for (String key : this.removedKeys) {
                this.host.logger.info(StringKeys.StringDecoder.decode("", "") + key, new Object[0]);
                merged.remove(key);
            }
            saveConfig(merged);
            // Values that config held before the swap are written back over provider output: old
            // {a:1}, providers give {a:2,b:3}, result {a:1,b:3}.
            Iterator<String> keys = oldConfig.keys();
            while (keys.hasNext()) {
                String oldKey = keys.next();
                updateValue(oldKey, oldConfig.opt(oldKey));
            }
            this.loaded = allSuccess;
        }
        this.host.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), Boolean.valueOf(this.loaded), Integer.valueOf(this.retryCount), this.config);
        // Backs off only when all unfilled required providers failed with SecurityException; with
        // valid ids already present it jumps by 11 (0 to 11), so the next pass gives up at once.
        if (securityExceptionCount > 0 && securityExceptionCount == retryCount) {
            this.retryCount++;
            if (getSyncStatus() != 0) {
                this.retryCount += 10;
            }
        }
        // The listener hears about ids only after a successful sync.
        if (this.loaded) {
            IdListener listener = this.host.idListener;
            if (listener != null) {
                listener.onIdsLoaded(getAccountId(), getConfigToken(), getStoredId());
            }
        }
        // Sent only with logging enabled and a non-empty stored id; the supplier builds the event
        // JSON only when the dispatcher asks for it.
        if (!LogFacade.isDisabled() && JsonUtils2.hasValue(getStoredId())) {
            EventDispatcher.ValueSupplier fun = new EventDispatcher.ValueSupplier() {
                @Override
                public Object get() {
                    JSONObject ev = new JSONObject();
                    // Stops at the first failing value, keeping what was already added
                    try {
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.host.appId);
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.config.optString(StringKeys.StringDecoder.decode("", ""), ""));
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.getAccountId());
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.getStoredId());
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.getConfigToken());
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.getStoredDeviceId());
                        ev.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.getStoredSessionId());
                    } catch (Throwable th) {
                    }
                    return ev;
                }
            };
            LogFacade.sendLazy(StringKeys.StringDecoder.decode("", ""), fun);
        }
        return this.loaded;
    }

    /**
     * Delegates to the host's urlBuilder, which reads a typed value for the key from the current
     * config with the given default.
     */
    @Nullable
    public <T> T getConfigValue(String key, T object, Class<T> cls) {
        return this.host.urlBuilder.getValue(this.config, key, object, cls);
    }

    /**
     * Before loading, reads cacheStore instead of config, or "" with no holder.
     */
    public String getStoredToken() {
        if (this.loaded) {
            return this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
        }
        return this.storageHolder != null ? this.storageHolder.cacheStore.getString(StringKeys.StringDecoder.decode("", ""), "") : "";
    }

    /**
     * Appends value to the separator-joined id list unless already present; a duplicate is logged
     * and nothing is saved or reported. E.g. list "a,b" with value "c" becomes "a,b,c" (comma
     * standing for the separator).
     */
    public final synchronized void appendIdentifier(String value) {
        String appendedValue;
        String existValue = this.config.optString(StringKeys.StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(existValue)) {
            // String.split treats the separator as a regular expression.
            String[] array = existValue.split(StringKeys.StringDecoder.decode("", ""));
            for (String id : array) {
                if (!TextUtils.isEmpty(id) && id.equals(value)) {
                    this.host.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), KeyBuilder.concat(StringKeys.StringDecoder.decode("", ""), existValue), new Object[0]);
                    return;
                }
            }
            appendedValue = existValue + StringKeys.StringDecoder.decode("", "") + value;
        } else {
            appendedValue = value;
        }
        saveIds(appendedValue);
        // Compares the new list against the holder's cached id list.
        reportChangedIds(appendedValue, this.storageHolder.getCachedId());
    }

    /**
     * Runs only when logging and id reporting are both enabled; sends the ids in newIds that are
     * absent from oldIds, e.g. new {a,b,c}, old {b} gives "a,c" in HashSet order.
     */
    public final void reportChangedIds(String newIds, String oldIds) {
        if (this.storageHolder.isLogEnabled() && this.storageHolder.hostProvider.isIdReportEnabled()) {
            Set<String> removedIds = splitIds(newIds);
            removedIds.removeAll(splitIds(oldIds));
            IdListener listener = this.host.idListener;
            if (listener != null) {
                listener.onIdsChanged(joinIds(removedIds), oldIds);
            }
        }
    }

    /**
     * Null or empty params pass null to storeConfigString, which clears the stored config entry; a
     * failure partway keeps the entries already put and still stores them. Empty keys are skipped.
     */
    public void mergeParams(HashMap<String, Object> params) {
        JSONObject json = null;
        if (params != null && !params.isEmpty()) {
            json = new JSONObject();
            JSONObject storedJson = getStoredConfigJson();
            if (storedJson != null) {
                JsonUtils2.copy(json, storedJson);
            }
            try {
                for (Map.Entry<String, Object> next : params.entrySet()) {
                    if (!TextUtils.isEmpty(next.getKey())) {
                        json.put(next.getKey(), next.getValue());
                    }
                }
            } catch (Throwable th) {
                this.host.logger.logTagsThrowable(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), th, new Object[0]);
            }
        }
        // Starts from getStoredConfigJson, so before loading the base comes from cacheStore.
        storeConfigString(json);
    }

    /**
     * Stores the JSON text (or "" for null) in cacheStore, drops the holder's cached copy so it is
     * reread, reports the change, then prunes the id list against it.
     */
    public void setConfig(JSONObject jsonObject) {
        AppConfig appConfig = this.storageHolder;
        appConfig.appInfo.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), jsonObject);
        String configString = jsonObject == null ? "" : jsonObject.toString();
        appConfig.cacheStore.putString(StringKeys.StringDecoder.decode("", ""), configString);
        appConfig.cachedConfig = null;
        if (!LogFacade.isDisabled()) {
            ConfigChangeReport task = new ConfigChangeReport(appConfig, jsonObject);
            LogFacade.sendLazy(StringKeys.StringDecoder.decode("", ""), task);
        }
        reconcileIds(jsonObject);
    }

    /**
     * Returns true when the value differed and was written, and also before loading when both old
     * and new are null; that case is only logged.
     */
    public final boolean updateValue(String key, Object value) {
        Object oldValue;
        boolean changed = false;
        Object storedValue = this.config.opt(key);
        // Equality uses equals, so Long 5 against Integer 5 counts as a change and is rewritten.
        if ((value == storedValue || (value != null && value.equals(storedValue))) ? false : true) {
            synchronized (this) {
                try {
                    JSONObject configJson = this.config;
                    JSONObject merged = new JSONObject();
                    JsonUtils2.copy(merged, configJson);
                    // org.json removes the key when value is null, so a null update deletes it.
                    merged.put(key, value);
                    // Remembered so syncAll does not bring the key back from provider output.
                    if (!this.loaded && value == null) {
                        this.removedKeys.add(key);
                    }
                    saveConfig(merged);
                    oldValue = storedValue;
                } catch (JSONException e) {
                    this.host.logger.logTagsThrowable(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), e, key, value);
                    oldValue = storedValue;
                }
            }
            this.host.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), key, oldValue, value);
            changed = true;
        } else if (!this.loaded && value == null && storedValue == null) {
            this.host.logger.info(KeyBuilder.concat(StringKeys.StringDecoder.decode("", ""), key), new Object[0]);
            changed = true;
        }
        return changed;
    }

    /**
     * Applies a server id response; returns true only when (deviceConfig valid, or serialId and
     * sessionId both valid) and userConfig valid.
     */
    public synchronized boolean applyServerConfig(JSONObject configJson, String serverConfig, String deviceConfig, String userConfig, String serialConfig, String serialId, String sessionId) {
        this.host.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", "") + serverConfig + StringKeys.StringDecoder.decode("", "") + deviceConfig + StringKeys.StringDecoder.decode("", "") + userConfig + StringKeys.StringDecoder.decode("", "") + serialConfig + StringKeys.StringDecoder.decode("", "") + serialId + StringKeys.StringDecoder.decode("", "") + sessionId + StringKeys.StringDecoder.decode("", ""), configJson);
        // A response whose serverConfig differs from the stored device id is logged and nothing
        // else is applied; the method returns true here.
        if (!JsonUtils2.isEqual(getStoredDeviceId(), serverConfig)) {
            this.host.logger.logLevelAlt(1, StringKeys.StringDecoder.decode("", ""), new Object[0]);
            return true;
        }
        this.forceSync = configJson.optInt(StringKeys.StringDecoder.decode("", ""), 0) > 0;
        String statusMsg = configJson.optString(StringKeys.StringDecoder.decode("", ""), "");
        boolean hasDeviceConfig = JsonUtils2.isValid(deviceConfig);
        boolean hasUserConfig = JsonUtils2.isValid(userConfig);
        boolean hasSerialId = JsonUtils2.isValid(serialId);
        boolean hasSessionId = JsonUtils2.isValid(sessionId);
        try {
            boolean hasSerialConfig = JsonUtils2.isValid(serialConfig);
            // Copies config's int and string into kvStore only when they differ, then stores the
            // response's status message.
            int localSyncStatus = this.kvStore.getInt(StringKeys.StringDecoder.decode("", ""), 0);
            int syncStatus = this.config.optInt(StringKeys.StringDecoder.decode("", ""), 0);
            if (localSyncStatus != syncStatus) {
                this.kvStore.putInt(StringKeys.StringDecoder.decode("", ""), syncStatus);
            }
            String localStatusMsg = this.kvStore.getString(StringKeys.StringDecoder.decode("", ""), "");
            String stateMsg = this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
            if (!TextUtils.equals(localStatusMsg, stateMsg)) {
                this.kvStore.putString(StringKeys.StringDecoder.decode("", ""), stateMsg);
            }
            this.kvStore.putString(StringKeys.StringDecoder.decode("", ""), statusMsg);
            // On success, a timestamp goes to both kvStore and config; with neither id form valid
            // the raw response is tracked as a timed event; a valid id form without userConfig
            // takes neither branch.
            if ((hasDeviceConfig || hasSerialId && hasSessionId) && hasUserConfig) {
                long nowTime = System.currentTimeMillis();
                this.kvStore.putLong(StringKeys.StringDecoder.decode("", ""), nowTime);
                updateValue(StringKeys.StringDecoder.decode("", ""), Long.valueOf(nowTime));
            } else if (!(hasDeviceConfig || hasSerialId && hasSessionId)) {
                JSONObject pendingConfig = new JSONObject();
                pendingConfig.put(StringKeys.StringDecoder.decode("", ""), configJson);
                this.host.trackTimedEvent(StringKeys.StringDecoder.decode("", ""), pendingConfig, 0);
            }
            // Read before any update so the later comparison is against the previous local id.
            String localId = this.localStore.getId();
            String remoteId = this.kvStore.getString(StringKeys.StringDecoder.decode("", ""), null);
            this.host.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", "") + localId + StringKeys.StringDecoder.decode("", "") + deviceConfig + StringKeys.StringDecoder.decode("", "") + hasDeviceConfig, new Object[0]);
            boolean shouldReport = false;
            if (hasDeviceConfig) {
                String currentDeviceConfig = this.config.optString(StringKeys.StringDecoder.decode("", ""));
                // Saved with saveConfig directly rather than updateValue, and pushed to localStore
                // as the new id.
                if (!deviceConfig.equals(currentDeviceConfig)) {
                    JSONObject currentConfig = this.config;
                    JSONObject merged = new JSONObject();
                    JsonUtils2.copy(merged, currentConfig);
                    merged.put(StringKeys.StringDecoder.decode("", ""), deviceConfig);
                    saveConfig(merged);
                    this.localStore.setId(deviceConfig);
                    shouldReport = true;
                }
                // Reports even when config already matched, if the local store held a different
                // id.
                if (!deviceConfig.equals(localId)) {
                    shouldReport = true;
                }
            }
            // updateValue is true only on change, so kvStore mirrors serialId only when it
            // changed.
            if (hasSerialId && updateValue(StringKeys.StringDecoder.decode("", ""), serialId)) {
                this.kvStore.putString(StringKeys.StringDecoder.decode("", ""), serialId);
                shouldReport = true;
            }
            // A config string is read before the userConfig update and another after it at the
            // next read; both go to the listener.
            String serialConfigId = this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
            if (hasUserConfig && updateValue(StringKeys.StringDecoder.decode("", ""), userConfig)) {
                this.kvStore.putString(StringKeys.StringDecoder.decode("", ""), userConfig);
                shouldReport = true;
            }
            String realSerialConfigId = this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
            if (hasSerialConfig && saveUserId(serialConfig)) {
                shouldReport = true;
            }
            IdListener listener = this.host.idListener;
            if (listener != null) {
                listener.onIdsUpdated(shouldReport, remoteId, serialId, serialConfigId, userConfig, realSerialConfigId, serialConfig);
            }
        } catch (Throwable th) {
            this.host.logger.logTagsThrowable(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), th, new Object[0]);
        }
        return (hasDeviceConfig || hasSerialId && hasSessionId) && hasUserConfig;
    }

    @SuppressLint("ApplySharedPref")
    public void persistDeviceId(String serverDeviceId) {
        LocalIdStore store = this.localStore;
        // Holds whenever localStore is non-null, since the field has this type.
        if (store instanceof LocalIdStore) {
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.a_2.a("", "", builder, serverDeviceId, "", "");
            store.host.logger.logTagsWarn(store.logTags, builder.append(LocalIdStore.lastId).toString());
            if (!TextUtils.isEmpty(serverDeviceId)) {
                LocalIdStore.lastId = null;
                String flagKey = KeyBuilder.concat(StringKeys.StringDecoder.decode("", ""), serverDeviceId);
                app.descriptor.AppConfig provider = store.config.hostProvider;
                IKVStore idStore = StoreFactory.getStoreWithConfig(provider, store.context, provider.getBaseUrl());
                // Old values are cleared only once per device id
                if (!idStore.getBoolean(flagKey, false)) {
                    idStore.putBoolean(flagKey, true);
                    if (idStore.contains(StringKeys.StringDecoder.decode("", ""))) {
                        idStore.remove(StringKeys.StringDecoder.decode("", ""));
                    }
                    if (idStore.contains(StringKeys.StringDecoder.decode("", ""))) {
                        idStore.remove(StringKeys.StringDecoder.decode("", ""));
                    }
                    store.cache.remove(StringKeys.StringDecoder.decode("", ""));
                    store.host.logger.logTagsWarn(store.logTags, StringKeys.StringDecoder.decode("", ""), serverDeviceId);
                } else {
                    store.host.logger.logTagsWarn(store.logTags, StringKeys.StringDecoder.decode("", ""), serverDeviceId);
                }
            }
        }
        this.storageHolder.prefs.remove(StringKeys.StringDecoder.decode("", ""));
    }

    public String getAccountId() {
        return this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
    }

    /**
     * When loaded, returns the nested object from config (null if absent or not an object);
     * otherwise parses cacheStore's text, giving null when it is missing or unparsable.
     */
    public final JSONObject getStoredConfigJson() {
        if (this.loaded) {
            return this.config.optJSONObject(StringKeys.StringDecoder.decode("", ""));
        }
        JSONObject json = null;
        if (this.storageHolder != null) {
            try {
                json = new JSONObject(this.storageHolder.cacheStore.getString(StringKeys.StringDecoder.decode("", ""), null));
            } catch (Exception e) {
            }
        }
        return json;
    }

    /**
     * Keeps only stored ids that appear in remoteConfig's entries or the cached id list, e.g.
     * stored {a,b,c}, remote {a}, cached {c} gives {a,c}; a null remoteConfig is logged and
     * treated as empty.
     */
    public final synchronized void reconcileIds(JSONObject remoteConfig) {
        if (remoteConfig == null) {
            this.host.logger.debug(StringKeys.StringDecoder.decode("", ""), new Object[0]);
        }
        String existValue = this.config.optString(StringKeys.StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(existValue)) {
            Set<String> storedIdSet = splitIds(existValue);
            Set<String> remoteIdSet = new HashSet<>();
            if (remoteConfig != null) {
                Iterator keys = remoteConfig.keys();
                while (keys.hasNext()) {
                    Object keyObj = keys.next();
                    if ((keyObj instanceof String) && !TextUtils.isEmpty((String) keyObj)) {
                        try {
                            // An entry whose value is not an object throws, is logged and skipped.
                            JSONObject item = remoteConfig.getJSONObject((String) keyObj);
                            remoteIdSet.add(item.optString(StringKeys.StringDecoder.decode("", "")));
                        } catch (JSONException e) {
                            this.host.logger.logTagsThrowable(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), e, new Object[0]);
                        }
                    }
                }
            }
            String oldToken = this.storageHolder.getCachedId();
            remoteIdSet.addAll(splitIds(oldToken));
            storedIdSet.retainAll(remoteIdSet);
            // Joined in HashSet order, so the string can differ from existValue even with the same
            // ids, which triggers a report.
            String newValue = joinIds(storedIdSet);
            saveIds(newValue);
            if (!TextUtils.equals(existValue, newValue)) {
                reportChangedIds(newValue, oldToken);
            }
        }
    }

    public String getConfigToken() {
        return this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
    }

    /**
     * Drops the previous cached ids from the stored list, adds newId's ids, caches newId and saves
     * the result; e.g. stored {a,b}, cached {b}, newId "c" gives {a,c}.
     */
    public synchronized void resetIds(String newId) {
        Set<String> set = splitIds(this.storageHolder.getCachedId());
        String oldToken = this.storageHolder.getCachedId();
        String last = this.config.optString(StringKeys.StringDecoder.decode("", ""));
        Set<String> resultSet = splitIds(last);
        resultSet.removeAll(set);
        resultSet.addAll(splitIds(newId));
        AppConfig appConfig = this.storageHolder;
        appConfig.appInfo.logger.logTagsWarn(Collections.singletonList(StringKeys.StringDecoder.decode("", "")), StringKeys.StringDecoder.decode("", ""), newId);
        appConfig.cacheStore.putString(StringKeys.StringDecoder.decode("", ""), newId);
        // Cleared so the holder rereads the value just written.
        appConfig.cachedValue = null;
        saveIds(joinIds(resultSet));
        // Reports only when the cached id read after the write differs from the one read before.
        if (!JsonUtils2.isEqual(oldToken, this.storageHolder.getCachedId())) {
            reportChangedIds(getStoredToken(), this.storageHolder.getCachedId());
        }
    }

    public String getConfigAppKey() {
        return this.config.optString(StringKeys.StringDecoder.decode("", ""), "");
    }

    /**
     * Null or empty values are skipped, leaving any existing key untouched.
     */
    public static void putIfNotEmpty(JSONObject header, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            header.put(key, value);
        }
    }

    /**
     * Valid when the model value is valid and either the class or type value is; a null config is
     * invalid.
     */
    public static boolean hasValidIds(JSONObject config) {
        boolean valid = false;
        if (config != null) {
            String deviceClass = config.optString(StringKeys.StringDecoder.decode("", ""), "");
            String deviceModel = config.optString(StringKeys.StringDecoder.decode("", ""), "");
            String deviceType = config.optString(StringKeys.StringDecoder.decode("", ""), "");
            if ((JsonUtils2.isValid(deviceClass) || JsonUtils2.isValid(deviceType)) && JsonUtils2.isValid(deviceModel)) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * The cacheStore copy is written in converted form, and only when config changed.
     */
    public boolean saveInitialId(String id) {
        boolean changed = updateValue(StringKeys.StringDecoder.decode("", ""), id);
        if (changed) {
            this.storageHolder.cacheStore.putString(StringKeys.StringDecoder.decode("", ""), JsonUtils2.convert(id));
        }
        return changed;
    }

    public void saveRemoteId(String id) {
        if (updateValue(StringKeys.StringDecoder.decode("", ""), id)) {
            this.storageHolder.cacheStore.putString(StringKeys.StringDecoder.decode("", ""), id);
        }
    }

    public boolean isForceSync() {
        return this.forceSync;
    }

    @Deprecated
    public boolean isOptedIn() {
        return !this.optedOut;
    }

    /**
     * Puts the separator between elements with none trailing; an empty set gives "".
     */
    public final String joinIds(Set<String> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(StringKeys.StringDecoder.decode("", ""));
            }
        }
        return sb.toString();
    }

    public String getCachedDeviceId() {
        return this.storageHolder.hostProvider.getDid();
    }

    /**
     * Callers must pass a fresh copy: the volatile write publishes it to other threads, and the
     * supplier copies this object when the dispatcher runs it.
     */
    public final void saveConfig(JSONObject newConfig) {
        this.config = newConfig;
        if (!LogFacade.isDisabled()) {
            EventDispatcher.ValueSupplier fun = new EventDispatcher.ValueSupplier() {
                @Override
                public Object get() {
                    JSONObject config = new JSONObject();
                    JsonUtils2.copyTo(newConfig, config);
                    try {
                        config.put(StringKeys.StringDecoder.decode("", ""), ConfigStore.this.host.appId);
                    } catch (Throwable th) {
                    }
                    return config;
                }
            };
            LogFacade.sendLazy(StringKeys.StringDecoder.decode("", ""), fun);
        }
    }

    /**
     * Empty input gives an empty set; empty pieces and duplicates are dropped, e.g. "a,,b,a" gives
     * {a,b}.
     */
    public final Set<String> splitIds(String value) {
        HashSet<String> idSet = new HashSet<>();
        if (!TextUtils.isEmpty(value)) {
            String[] ids = value.split(StringKeys.StringDecoder.decode("", ""));
            if (ids != null && ids.length > 0) {
                for (String id : ids) {
                    if (!TextUtils.isEmpty(id)) {
                        idSet.add(id);
                    }
                }
            }
        }
        return idSet;
    }

    /**
     * Mirrors to cacheStore only when the config value changed; null is stored as "".
     */
    public final void storeConfigString(JSONObject obj) {
        if (updateValue(StringKeys.StringDecoder.decode("", ""), obj)) {
            this.storageHolder.cacheStore.putString(StringKeys.StringDecoder.decode("", ""), obj != null ? obj.toString() : "");
        }
    }

    /**
     * No-op for an empty key or one absent from the stored object; otherwise stores a copy without
     * it.
     */
    public void removeKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            JSONObject oldConfig = getStoredConfigJson();
            if (oldConfig != null && oldConfig.has(key)) {
                JSONObject newConfig = new JSONObject();
                JsonUtils2.copy(newConfig, oldConfig);
                newConfig.remove(key);
                storeConfigString(newConfig);
            }
        }
    }

    /**
     * Null until a sync has succeeded.
     */
    @Nullable
    public JSONObject getActiveConfig() {
        if (this.loaded) {
            return this.config;
        }
        return null;
    }

    /**
     * cacheStore is written only when the id list in config changed.
     */
    public void saveIds(String serverConfig) {
        if (updateValue(StringKeys.StringDecoder.decode("", ""), serverConfig)) {
            this.storageHolder.cacheStore.putString(StringKeys.StringDecoder.decode("", ""), serverConfig);
        }
    }

    /**
     * Mirrors to kvStore under the device key, the entry getStoredId reads before loading; returns
     * whether config changed.
     */
    public boolean saveUserId(String str) {
        if (updateValue(StringKeys.StringDecoder.decode("", ""), str)) {
            this.kvStore.putString(this.storageHolder.getDeviceKey(), str);
            return true;
        }
        return false;
    }
}
