/*
 * Holds per-app tracking settings from three key-value stores opened in the constructor, plus
 * limits and flags parsed from a server JSON object. Most getters read one key from prefs or
 * cacheStore. A few cache their result in volatile fields (the block list, the cached config
 * object and the cached id), so later calls skip the store. sampleRate, limit, startTime, state,
 * intervalMillis and enabled keep their defaults until applyConfig runs. reportStats reads many
 * prefs values, but only inside a supplier that builds the payload when it is asked for.
 */
package app.telemetry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.store.kv.IKVStore;


import app.log.EventDispatcher;
import app.log.LogFacade;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class AppConfig {
    public final IKVStore prefs;
    public final Context context;
    public final IKVStore fallbackStore;
    public final IKVStore cacheStore;
    /**
     * Filled lazily by filterBlocked from a JSON array in prefs. Null means not yet loaded. After
     * a parse failure an empty set is kept, so the store is not read again.
     */
    public volatile HashSet<String> blockedIds;
    public final app.descriptor.AppConfig hostProvider;
    public final AppInfo appInfo;
    public final StoreCache cacheManager;
    public volatile String cachedValue;
    public volatile JSONObject cachedConfig;
    public volatile JSONObject cachedJson;
    /**
     * Put as-is into the stats payload built by reportStats.
     */
    public final Set<String> pendingKeys = new HashSet<>();
    public int sampleRate = 0;
    /**
     * 27 is both the upper bound and the value applyConfig falls back to when sampling is off.
     */
    public int limit = 27;
    public long startTime = 0;
    public int state = 0;
    /**
     * Milliseconds; applyConfig multiplies the seconds value from the JSON by 1000.
     */
    public long intervalMillis = 0L;
    public boolean enabled = false;
    public int mode = 1;
    public AppConfig(AppInfo appInfo, Context context, app.descriptor.AppConfig hostProvider) {
        new HashSet<>();
        this.appInfo = appInfo;
        this.context = context;
        this.hostProvider = hostProvider;
        // prefs is opened by the provider's base URL, while the other two stores use names scoped
        // to this app through ConfigHelper.scopedName.
        this.prefs = StoreFactory.getStoreWithConfig(hostProvider, context, hostProvider.getBaseUrl());
        this.cacheStore = StoreFactory.getStoreWithConfig(hostProvider, context, ConfigHelper.scopedName(appInfo, StringDecoder.decode("", "")));
        this.fallbackStore = StoreFactory.getStoreWithConfig(hostProvider, context, ConfigHelper.scopedName(appInfo, StringDecoder.decode("", "")));
        // StoreCache is built over prefs, not over cacheStore.
        this.cacheManager = new StoreCache(this.prefs, appInfo.logger);
    }
    /**
     * Removes events whose name is on the stored block list and returns them, or null if none were removed.
     */
    public List<Event> filterBlocked(List<Event> eventList) {
        List<Event> blocked = null;
        for (Iterator<Event> it = eventList.iterator(); it.hasNext(); ) {
            Event event = it.next();
            if (event instanceof CustomEvent) {
                CustomEvent customEvent = (CustomEvent) event;
                // The volatile field is read once into a local, so the null check and the later
                // use see the same set even if another thread replaces it.
                HashSet<String> blockedIds = this.blockedIds;
                if (blockedIds == null) {
                    try {
                        // Blank ids in the stored array are skipped. Any read or parse error falls
                        // to the catch, which logs it and uses an empty set.
                        String val = this.prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        JSONArray array = new JSONArray(val);
                        int len = array.length();
                        blockedIds = new HashSet<>();
                        for (int i = 0; i < len; i++) {
                            String id = array.getString(i);
                            if (!TextUtils.isEmpty(id)) {
                                blockedIds.add(id);
                            }
                        }
                    } catch (Throwable t) {
                        Logger2 logger = this.appInfo.logger;
                        List<String> tags = Collections.singletonList(StringDecoder.decode("", ""));
                        Object[] args = new Object[0];
                        logger.logTagsThrowable(tags, StringDecoder.decode("", ""), t, args);
                        blockedIds = new HashSet<>();
                    }
                }
                // Written back on each custom event; after the first load it is the same set, so
                // only the first pass changes the field.
                this.blockedIds = blockedIds;
                if (blockedIds.contains(customEvent.eventName)) {
                    // Removal goes through the iterator, so eventList must support
                    // Iterator.remove. For events [A, B, A] with A blocked, eventList becomes [B]
                    // and [A, A] is returned.
                    it.remove();
                    if (blocked == null) {
                        blocked = new ArrayList<>();
                    }
                    blocked.add(event);
                }
            }
        }
        return blocked;
    }
    public void applyConfig(@NonNull JSONObject json) {
        // sampleRate must lie in 0..10000. Values outside it, such as -5 or 20000, become 0, which
        // means sampling is off.
        this.sampleRate = json.optInt(StringDecoder.decode("", ""), 0);
        if (sampleRate < 0 || sampleRate > 10000) {
            sampleRate = 0;
        }
        // limit defaults to 1 when sampling is on and 27 when it is off, and must lie in 1..27.
        // For example, sampleRate 500 with limit 40 gives limit 1.
        int defLimit = (this.sampleRate > 0) ? 1 : 27;
        this.limit = json.optInt(StringDecoder.decode("", ""), defLimit);
        if (limit < 1 || limit > 27) {
            limit = defLimit;
        }
        // startTime is set only on the first change to sampling on, so later configs with
        // sampleRate > 0 keep the first start. A sampleRate of 0 resets both startTime and state.
        if (sampleRate > 0 && startTime == 0) {
            this.startTime = System.currentTimeMillis();
            state = 1;
        } else if (this.sampleRate == 0) {
            startTime = 0;
            state = 0;
        }
        long interval = json.optLong(StringDecoder.decode("", ""), 0L);
        // Converted from seconds, so 30 becomes 30000.
        this.intervalMillis = interval * 1000L;
        // Only the exact value 1 turns enabled on; a missing key reads as 0.
        boolean activeFlag = json.optInt(StringDecoder.decode("", "")) == 1;
        this.enabled = activeFlag;
        Logger2 logger = this.appInfo.logger;
        List<String> msgs = Collections.singletonList(StringDecoder.decode("", ""));
        StringBuilder sb = KeyBuilder.builderOf(StringDecoder.decode("", ""));
        android.support.v4.media.d_2.a(sb, this.sampleRate, "", "");
        android.support.v4.media.d_2.a(sb, this.limit, "", "");
        android.support.v4.media.session.b_2.a(sb, this.startTime, "", "");
        android.support.v4.media.d_2.a(sb, this.state, "", "");
        // The warning line ends with intervalMillis, appended directly.
        logger.logTagsWarn(msgs, sb.append(this.intervalMillis).toString());
    }
    public String getAppId() {
        // Tries the provider's app key, then its timezone value, then a manifest meta-data entry;
        // the first non-empty value wins.
        String key = this.hostProvider.getAppKey();
        if (TextUtils.isEmpty(key)) {
            key = this.hostProvider.getTimezone();
        }

        if (TextUtils.isEmpty(key)) {
            try {
                // If the application declares no meta-data, metaData is null and getString throws.
                // The catch logs it and key stays as it was, empty or null.
                ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = appInfo.metaData;
                key = meta.getString(StringDecoder.decode("", ""));
            } catch (Throwable t) {
                Logger2 logger = this.appInfo.logger;
                List<String> tags = Collections.singletonList(StringDecoder.decode("", ""));
                Object[] args = new Object[0];
                logger.logTagsThrowable(tags, StringDecoder.decode("", ""), t, args);
            }
        }

        return key;
    }
    public boolean isLogEnabled() {
        // True only when the provider's silent mode is on and the stored flag, which defaults to
        // that same mode, is also true. With silent mode off, the store is not read.
        return this.hostProvider.isSilentMode() && this.prefs.getBoolean(StringDecoder.decode("", ""), this.hostProvider.isSilentMode());
    }
    public boolean isAutoStartEnabled() {
        // Needs persist events on in the provider and the keyword absent from the stored block
        // string.
        return this.hostProvider.isPersistEvents() && !this.isBlocked(StringDecoder.decode("", ""));
    }
    public void reportStats() {
        if (!LogFacade.isDisabled()) {
            // Nothing is reported until a positive value has been stored under this key.
            long lastTime = this.prefs.getLong(StringDecoder.decode("", ""), 0L);
            if (lastTime > 0) {
                // The payload is built inside the supplier, so the prefs reads below happen when
                // get() is called, not during reportStats.
                EventDispatcher.ValueSupplier statsSupplier = new EventDispatcher.ValueSupplier() {
                    @Override
                    public Object get() {
                        JSONObject root = new JSONObject();
                        JSONObject configJson = new JSONObject();
                        try {
                            root.put(StringDecoder.decode("", ""), appInfo.versionCode);
                            long newUsers = prefs.getLong(StringDecoder.decode("", ""), 0L);
                            // A positive long is written as text plus a suffix; zero or a missing
                            // value becomes a placeholder string. Either way the key always holds
                            // a string.
                            configJson.put(StringDecoder.decode("", ""), (newUsers > 0L) ? newUsers + StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                            newUsers = prefs.getLong(StringDecoder.decode("", ""), 0L);
                            configJson.put(StringDecoder.decode("", ""), (newUsers > 0L) ? newUsers + StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                            newUsers = prefs.getLong(StringDecoder.decode("", ""), 0L);
                            configJson.put(StringDecoder.decode("", ""), (newUsers > 0L) ? newUsers + StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                            configJson.put(StringDecoder.decode("", ""), prefs.getBoolean(StringDecoder.decode("", ""), false));
                            configJson.put(StringDecoder.decode("", ""), prefs.getBoolean(StringDecoder.decode("", ""), false));
                            configJson.put(StringDecoder.decode("", ""), prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                            configJson.put(StringDecoder.decode("", ""), prefs.getBoolean(StringDecoder.decode("", ""), false));
                            long pauseTime = prefs.getLong(StringDecoder.decode("", ""), 0L);
                            configJson.put(StringDecoder.decode("", ""), (pauseTime > 0L) ? pauseTime + StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                            configJson.put(StringDecoder.decode("", ""), prefs.getBoolean(StringDecoder.decode("", ""), false));
                            // -1 marks a missing rate. Any rate of 0 or more is written as the
                            // number, otherwise as a placeholder, and a fixed suffix follows in
                            // both cases.
                            int rate = prefs.getInt(StringDecoder.decode("", ""), -1);
                            StringBuilder sb = new StringBuilder();
                            configJson.put(StringDecoder.decode("", ""), sb.append((rate >= 0) ? rate : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).toString());
                            configJson.put(StringDecoder.decode("", ""), prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                            configJson.put(StringDecoder.decode("", ""), pendingKeys);
                            root.put(StringDecoder.decode("", ""), configJson);
                        } catch (Throwable ignored) {

                        }
                        // Any failure while filling the payload is swallowed, so a partly filled
                        // root is returned rather than nothing.
                        return root;
                    }
                };
                LogFacade.sendLazy(StringDecoder.decode("", ""), statsSupplier);
            }
        }
    }
    public JSONObject getCachedConfig() {
        // The volatile field is tested without a lock, and the store is parsed only under the
        // lock.
        JSONObject config = this.cachedConfig;
        if (config == null) {
            synchronized (this) {
                try {
                    // An empty or unparseable stored string makes the constructor throw, leaving
                    // config null. It is then replaced by an empty object, which is cached, so the
                    // store is not read again.
                    config = new JSONObject(this.cacheStore.getString(StringDecoder.decode("", ""), ""));
                } catch (Throwable ignored) {
                }
                if (config == null) {
                    config = new JSONObject();
                }
                this.cachedConfig = config;
            }
        }
        return config;
    }
    public boolean isValidSample(int sample) {
        // Accepts 50..9999 inclusive: 50 passes, 10000 fails.
        return sample >= 50 && sample <= 9999;
    }
    public final boolean isValidInterval(long interval) {
        // Accepts 10000..300000 inclusive: 30000 passes, while 5000 and 300001 fail.
        return interval >= 10000 && interval <= 300000;
    }
    public final boolean isBlocked(String keyword) {
        String blockList = this.prefs.getString(StringDecoder.decode("", ""), "");
        // A plain substring match on the stored string, so a keyword also matches inside a longer
        // entry. An empty stored value blocks nothing.
        return !TextUtils.isEmpty(blockList) && blockList.contains(keyword);
    }
    public String getCachedId() {
        String id = this.cachedValue;
        // An empty value counts as not loaded, so an id stored as empty is read from the store on
        // every call.
        if (TextUtils.isEmpty(id)) {
            synchronized (this) {
                id = this.cacheStore.getString(StringDecoder.decode("", ""), "");
                this.cachedValue = id;
            }
        }
        return id;
    }
    public long getTimeout() {
        // Falls back to 30000 when nothing is stored.
        return this.prefs.getLong(StringDecoder.decode("", ""), 30000L);
    }
    public String getDeviceKey() {
        // A fixed prefix followed by the provider's app id.
        String key = KeyBuilder.builderOf(StringDecoder.decode("", ""))
                .append(this.hostProvider.getAppId())
                .toString();
        return key;
    }
    public String getStringSetting() {
        return this.cacheStore.getString(StringDecoder.decode("", ""), "");
    }
    public boolean resolveChannelType() {
        // A session interval of 0 means not yet resolved. A non-empty system value sets it to 2 if
        // it contains the marker string and to 1 otherwise. With no value it stays 0 and is
        // retried on the next call.
        if (this.hostProvider.getSessionInterval() == 0) {
            String channel = JsonUtils2.getSystemValue();
            if (!TextUtils.isEmpty(channel)) {
                this.hostProvider.setSessionInterval(channel.contains(StringDecoder.decode("", "")) ? 2 : 1);
            } else {
                this.hostProvider.setSessionInterval(0);
            }
        }
        // Only a resolved value of 1 returns true.
        return this.hostProvider.getSessionInterval() == 1;
    }
    public String getNullableString() {
        // Unlike getStringSetting, a missing key gives null here.
        return this.cacheStore.getString(StringDecoder.decode("", ""), null);
    }
    public boolean getFlag() {
        // Uses the provider's stop-on-error setting when nothing is stored.
        return this.prefs.getBoolean(StringDecoder.decode("", ""), this.hostProvider.isStopOnError());
    }
}
