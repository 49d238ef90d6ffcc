/*
 * Immutable holder for one app profile record that can be exported as a string map or as a JSON
 * object. Both exports write the same seven fields in the same order through SharedConfigCache
 * helpers, under keys produced by StringDecoder. toString renders the JSON form.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ProfileData {

    public final String appKey;

    public final String appName;

    /**
     * Boxed types let each of these fields be null, which the two exports handle differently.
     */
    public final Boolean enabled;

    public final Long createTime;

    public final Long updateTime;

    public final Integer versionCode;

    public final Long lastSeen;

    public ProfileData(String appKey, String appName, Boolean enabled, Long createTime, Long updateTime, Integer versionCode, Long lastSeen) {
        this.appKey = appKey;
        this.appName = appName;
        this.enabled = enabled;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.versionCode = versionCode;
        this.lastSeen = lastSeen;
    }


    /**
     * Every boxed field goes through String.valueOf, so a null Boolean, Long or Integer reaches
     * putToMap as the text null rather than as a null reference; only appKey and appName can
     * arrive as real nulls.
     */
    @NonNull
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), appKey);
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), appName);
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), String.valueOf(enabled));
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), String.valueOf(createTime));
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), String.valueOf(updateTime));
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), String.valueOf(versionCode));
        SharedConfigCache.putToMap(map, StringDecoder.decode("", ""), String.valueOf(lastSeen));
        return map;
    }

    /**
     * Unlike toMap, fields are passed as their boxed objects, so the JSON keeps numbers and
     * booleans typed instead of turning them into strings.
     */
    @NonNull
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), appKey);
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), appName);
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), enabled);
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), createTime);
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), updateTime);
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), versionCode);
        SharedConfigCache.putToJson(json, StringDecoder.decode("", ""), lastSeen);
        return json;
    }

    @Override
    public String toString() {
        // A fresh JSONObject is built on each call; because every field is final, repeated calls
        // give the same text.
        return toJson().toString();
    }
}
