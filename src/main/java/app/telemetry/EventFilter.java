package app.telemetry;

import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log.Logger2;
import app.util.StringDecoder;

public class EventFilter {

    public final Set<String> blockedKeys = new HashSet<>();
    public final Set<String> blockedNames = new HashSet<>();


    public final Set<String> allowedKeys = new HashSet<>();
    public final Set<String> allowedNames = new HashSet<>();

    public final IKVStore kvStore;
    public final Logger2 logger;

    public EventFilter(IKVStore kvStore, Logger2 logger) {
        this.kvStore = kvStore;
        this.logger = logger;
        Set<String> stringSet = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (stringSet != null) {
            this.blockedKeys.addAll(stringSet);
        }
        Set<String> stringSet2 = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (stringSet2 != null) {
            this.blockedNames.addAll(stringSet2);
        }

        Set<String> stringSet3 = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (stringSet3 != null) {
            this.allowedKeys.addAll(stringSet3);
        }
        Set<String> stringSet4 = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (stringSet4 != null) {
            this.allowedNames.addAll(stringSet4);
        }
    }

    public void saveSets(Set<String> blockedKeys, Set<String> newBlockedKeys, Set<String> blockedNames, Set<String> newBlockedNames, String blockedKey, String blockedNameKey) {
        blockedKeys.clear();
        blockedNames.clear();
        if (newBlockedKeys != null) {
            blockedKeys.addAll(newBlockedKeys);
        }
        kvStore.putStringSet(blockedKey, blockedKeys);
        if (newBlockedNames != null) {
            blockedNames.addAll(newBlockedNames);
        }
        kvStore.putStringSet(blockedNameKey, blockedNames);
    }


    public void filterEvents(List<Event> list, AppContext appInfo) {
        // Drop events that appear on the block lists
        if (list != null && list.size() != 0 && (!this.blockedKeys.isEmpty() || !this.blockedNames.isEmpty())) {
            Iterator<Event> it3 = list.iterator();
            while (it3.hasNext()) {
                Event next = it3.next();
                if (next instanceof CustomEvent) {
                    if (this.blockedNames.contains(((CustomEvent) next).eventName)) {
                        it3.remove();
                        logger.info(StringDecoder.decode("", "") + next);
                        EventReporter.report(appInfo.recorder, 2L, appInfo.getSessionId(), 1002);
                    }
                } else if (next instanceof MiscEvent) {
                    JSONObject json = ((MiscEvent) next).toJson();
                    String str = json.optString(StringDecoder.decode("", "")) + (!TextUtils.isEmpty(json.optString(StringDecoder.decode("", "")))
                            ? json.optString(StringDecoder.decode("", "")) : "");
                    if (this.blockedKeys.contains(str)) {
                        it3.remove();
                        logger.info(StringDecoder.decode("", "") + next);
                        EventReporter.report(appInfo.recorder, 2L, appInfo.getSessionId(), 1002);
                    }
                }
            }
        }
        // Keep only events that appear on the allow lists
        if (list != null && list.size() != 0 && (!this.allowedKeys.isEmpty() || !this.allowedNames.isEmpty())) {
            Iterator<Event> it = list.iterator();
            while (it.hasNext()) {
                Event next2 = it.next();
                if (next2 instanceof CustomEvent) {
                    if (!this.allowedNames.contains(((CustomEvent) next2).eventName)) {
                        it.remove();
                        logger.info(StringDecoder.decode("", "") + next2);
                    }
                } else if (next2 instanceof MiscEvent) {
                    JSONObject json2 = ((MiscEvent) next2).toJson();
                    String str2 = json2.optString(StringDecoder.decode("", "")) + (!TextUtils.isEmpty(json2.optString(StringDecoder.decode("", "")))
                            ? json2.optString(StringDecoder.decode("", "")) : "");
                    if (!this.allowedKeys.contains(str2)) {
                        it.remove();
                        logger.info(StringDecoder.decode("", "") + next2);
                    }
                }
            }
        }
    }


    public final void updateFromConfig(JSONObject root, String scope) {

        Set<String> set;
        Set<String> set2;
        String str;
        String str2;
        JSONObject jSONObject = root.optJSONObject(scope);
        logger.info(MessageBuilder.build(StringDecoder.decode("", ""), scope));
        if (jSONObject != null) {
            JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decode("", ""));

            logger.info(StringDecoder.decode("", "") + jSONArray);
            int length = jSONArray != null ? jSONArray.length() : 0;
            HashSet<String> eventHashMap = new HashSet<>(length);
            for (int i = 0; i < length; i++) {
                String optString = jSONArray.optString(i, null);
                if (!TextUtils.isEmpty(optString)) {
                    eventHashMap.add(optString);
                }
            }
            JSONArray jSONArray2 = jSONObject.optJSONArray(StringDecoder.decode("", ""));

            logger.info(StringDecoder.decode("", "") + jSONArray2);
            int length2 = jSONArray2 != null ? jSONArray2.length() : 0;
            HashSet<String> eventHashMap2 = new HashSet<>(length2);
            for (int i2 = 0; i2 < length2; i2++) {
                String optString2 = jSONArray2.optString(i2, null);
                if (!TextUtils.isEmpty(optString2)) {
                    eventHashMap2.add(optString2);
                }
            }

            if (StringDecoder.decode("", "").equals(scope)) {
                set = this.blockedKeys;
                set2 = this.blockedNames;
                str = StringDecoder.decode("", "");
                str2 = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(scope)) {
                set = this.allowedKeys;
                set2 = this.allowedNames;
                str = StringDecoder.decode("", "");
                str2 = StringDecoder.decode("", "");
            } else {
                return;
            }
            saveSets(set, eventHashMap, set2, eventHashMap2, str, str2);
        } else {
            if (StringDecoder.decode("", "").equals(scope)) {
                saveSets(this.blockedKeys, null, this.blockedNames, null, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else {
                if (!StringDecoder.decode("", "").equals(scope)) {
                    return;
                }
                saveSets(this.allowedKeys, null, this.allowedNames, null, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }
}
