/*
 * Filters outgoing telemetry events against two persisted rule pairs. Block sets remove any listed
 * event, and allow sets remove any event that is not listed. Each pair holds keys for MiscEvent
 * entries and names for CustomEvent entries. The constructor seeds all four sets from the
 * key-value store, updateFromConfig replaces one pair from a JSON config scope and writes it back
 * through saveSets, and filterEvents applies the block pass and then the allow pass to a list in
 * place. Event types other than these two pass both passes untouched.
 */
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

    /**
     * Matched against keys built from MiscEvent JSON fields; loaded in the constructor and
     * rewritten in place by saveSets.
     */
    public final Set<String> blockedKeys = new HashSet<>();
    /**
     * Matched against CustomEvent.eventName in the block pass.
     */
    public final Set<String> blockedNames = new HashSet<>();


    /**
     * When either allow set is non-empty, a MiscEvent whose key is absent here is dropped, so with
     * only allowedNames filled every MiscEvent is removed.
     */
    public final Set<String> allowedKeys = new HashSet<>();
    public final Set<String> allowedNames = new HashSet<>();

    public final IKVStore kvStore;
    public final Logger2 logger;

    /**
     * Each set starts from the string set the store holds under its decoded key; a null result
     * leaves that set empty.
     */
    public EventFilter(IKVStore kvStore, Logger2 logger) {
        this.kvStore = kvStore;
        this.logger = logger;
        Set<String> storedBlockedKeys = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (storedBlockedKeys != null) {
            this.blockedKeys.addAll(storedBlockedKeys);
        }
        Set<String> storedBlockedNames = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (storedBlockedNames != null) {
            this.blockedNames.addAll(storedBlockedNames);
        }

        Set<String> storedAllowedKeys = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (storedAllowedKeys != null) {
            this.allowedKeys.addAll(storedAllowedKeys);
        }
        Set<String> storedAllowedNames = kvStore.getStringSet(StringDecoder.decode("", ""), null);
        if (storedAllowedNames != null) {
            this.allowedNames.addAll(storedAllowedNames);
        }
    }

    /**
     * Replaces the contents of the two given sets in place, so the final fields keep their
     * identity, and persists each one under its store key. A null new set leaves the target empty
     * and writes the empty set. The first and third parameters shadow the field names and may
     * refer to either the block or the allow fields.
     */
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


    /**
     * Mutates list through its iterators. A null or empty list skips both passes, and a pass whose
     * two sets are both empty is skipped.
     */
    public void filterEvents(List<Event> list, AppContext appInfo) {
        // Drop events that appear on the block lists
        if (list != null && list.size() != 0 && (!this.blockedKeys.isEmpty() || !this.blockedNames.isEmpty())) {
            Iterator<Event> it = list.iterator();
            while (it.hasNext()) {
                Event next = it.next();
                if (next instanceof CustomEvent) {
                    if (this.blockedNames.contains(((CustomEvent) next).eventName)) {
                        it.remove();
                        logger.info(StringDecoder.decode("", "") + next);
                        // Each blocked removal is also reported with the current session id; the
                        // allow pass below removes events with only a log line.
                        EventReporter.report(appInfo.recorder, 2L, appInfo.getSessionId(), 1002);
                    }
                } else if (next instanceof MiscEvent) {
                    JSONObject json = ((MiscEvent) next).toJson();
                    // The key is one JSON field followed by a second field when that one is
                    // non-empty, e.g. values "x" and "y" give "xy", and "x" with an empty second
                    // gives "x".
                    String key = json.optString(StringDecoder.decode("", "")) + (!TextUtils.isEmpty(json.optString(StringDecoder.decode("", "")))
                            ? json.optString(StringDecoder.decode("", "")) : "");
                    if (this.blockedKeys.contains(key)) {
                        it.remove();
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
                Event next = it.next();
                if (next instanceof CustomEvent) {
                    if (!this.allowedNames.contains(((CustomEvent) next).eventName)) {
                        it.remove();
                        logger.info(StringDecoder.decode("", "") + next);
                    }
                } else if (next instanceof MiscEvent) {
                    JSONObject json = ((MiscEvent) next).toJson();
                    // Built the same way as the block-pass key, so a MiscEvent must match
                    // allowedKeys exactly to survive.
                    String key = json.optString(StringDecoder.decode("", "")) + (!TextUtils.isEmpty(json.optString(StringDecoder.decode("", "")))
                            ? json.optString(StringDecoder.decode("", "")) : "");
                    if (!this.allowedKeys.contains(key)) {
                        it.remove();
                        logger.info(StringDecoder.decode("", "") + next);
                    }
                }
            }
        }
    }


    /**
     * Acts on only two decoded scope names: one selects the block pair and the other selects the
     * allow pair, and any other scope returns with no change. When root has no object under scope,
     * the selected pair is cleared and the empty sets are persisted.
     */
    public final void updateFromConfig(JSONObject root, String scope) {

        Set<String> keySet;
        Set<String> nameSet;
        String keySetKey;
        String nameSetKey;
        JSONObject scopeJson = root.optJSONObject(scope);
        logger.info(MessageBuilder.build(StringDecoder.decode("", ""), scope));
        if (scopeJson != null) {
            JSONArray keyArray = scopeJson.optJSONArray(StringDecoder.decode("", ""));

            logger.info(StringDecoder.decode("", "") + keyArray);
            int keyCount = keyArray != null ? keyArray.length() : 0;
            HashSet<String> newKeys = new HashSet<>(keyCount);
            // Null, missing or empty array entries are skipped, and duplicates collapse in the
            // set.
            for (int i = 0; i < keyCount; i++) {
                String key = keyArray.optString(i, null);
                if (!TextUtils.isEmpty(key)) {
                    newKeys.add(key);
                }
            }
            JSONArray nameArray = scopeJson.optJSONArray(StringDecoder.decode("", ""));

            logger.info(StringDecoder.decode("", "") + nameArray);
            int nameCount = nameArray != null ? nameArray.length() : 0;
            HashSet<String> newNames = new HashSet<>(nameCount);
            for (int i = 0; i < nameCount; i++) {
                String name = nameArray.optString(i, null);
                if (!TextUtils.isEmpty(name)) {
                    newNames.add(name);
                }
            }

            if (StringDecoder.decode("", "").equals(scope)) {
                keySet = this.blockedKeys;
                nameSet = this.blockedNames;
                keySetKey = StringDecoder.decode("", "");
                nameSetKey = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(scope)) {
                keySet = this.allowedKeys;
                nameSet = this.allowedNames;
                keySetKey = StringDecoder.decode("", "");
                nameSetKey = StringDecoder.decode("", "");
            } else {
                // The scope is unknown, so the parsed sets are discarded and nothing is persisted.
                return;
            }
            saveSets(keySet, newKeys, nameSet, newNames, keySetKey, nameSetKey);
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
