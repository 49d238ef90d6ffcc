package app.telemetry;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.log.DefaultLogger;
import app.log.Logger2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's events: the fields every event carries, its JSON form, and its row in the event store
 * (the base columns come first, a kind's own columns after them).
 */
public abstract class Event implements Cloneable {

    public static final List<String> logTags = Collections.singletonList("event");

    public long rowId;
    public long timestamp;
    public long eventId;
    public String sessionId;
    public long sessionIndex;
    public String appId;
    public long uid;
    public String userId;
    public String ssid;
    public String abSdkVersion;
    public String abGroup;
    public String appVersion;
    public String storedDeviceId;
    public String storedSessionId;
    public String storedId;
    public String sessionKey;
    public int deviceFlag;
    public int netState = StateHolder.NetState.DEFAULT.value;
    public long duration;
    public String region;
    public String label;
    public String category;
    public String detail;
    public JSONObject extra;
    public JSONObject header;
    /** The payload of an upload record. */
    public byte[] data;
    public int retryCount;
    public int urlType;
    /** A page of an activity itself, not of a part of one. */
    public boolean primary;

    public Event() {
        this.timestamp = System.currentTimeMillis();
    }

    public static Logger2 getLogger() {
        return DefaultLogger.getLogger();
    }

    /** The table the event is stored in. */
    @NonNull
    public String getEventName() {
        return getEventType();
    }

    @NonNull
    public String getEventType() {
        return getClass().getSimpleName();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The event's custom parameters (its extra JSON), never null. */
    public JSONObject getCustomParams() {
        if (extra == null) {
            extra = new JSONObject();
        }
        return extra;
    }

    /** Names and SQL types of the stored columns, in pairs. */
    public List<String> getColumnNames() {
        return Arrays.asList("id", "integer primary key autoincrement", "ts", "integer", "event_id", "integer",
                "session_id", "varchar", "session_index", "integer", "app_id", "varchar", "uid", "integer",
                "user_id", "varchar", "ssid", "varchar", "ab_version", "varchar", "session_key", "varchar",
                "net_state", "integer", "extra", "text", "header", "text");
    }

    public void toContentValues(@NonNull ContentValues values) {
        values.put("ts", timestamp);
        values.put("event_id", eventId);
        values.put("session_id", sessionId);
        values.put("session_index", sessionIndex);
        values.put("app_id", appId);
        values.put("uid", uid);
        values.put("user_id", userId);
        values.put("ssid", ssid);
        values.put("ab_version", abSdkVersion);
        values.put("session_key", sessionKey);
        values.put("net_state", netState);
        values.put("extra", extra == null ? null : extra.toString());
        values.put("header", header == null ? null : header.toString());
    }

    /** Reads the base columns and returns the index of the first column of the kind. */
    public int readFromCursor(@NonNull Cursor cursor) {
        rowId = cursor.getLong(0);
        timestamp = cursor.getLong(1);
        eventId = cursor.getLong(2);
        sessionId = cursor.getString(3);
        sessionIndex = cursor.getLong(4);
        appId = cursor.getString(5);
        uid = cursor.getLong(6);
        userId = cursor.getString(7);
        ssid = cursor.getString(8);
        abSdkVersion = cursor.getString(9);
        sessionKey = cursor.getString(10);
        netState = cursor.getInt(11);
        extra = parse(cursor.getString(12));
        header = parse(cursor.getString(13));
        return 14;
    }

    /** Fills values with the event's row. */
    public ContentValues fillValues(ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            values.clear();
        }
        toContentValues(values);
        return values;
    }

    /** Reads a stored upload record (a row of the record table). */
    public void load(Cursor cursor) {
        readFromCursor(cursor);
        data = cursor.getBlob(14);
        retryCount = cursor.getInt(15);
        urlType = cursor.getInt(16);
    }

    /** The tags of the events a record holds: the keys of its extra JSON. */
    public Set<String> tags() {
        Set<String> tags = new HashSet<>();
        if (extra != null) {
            for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                tags.add(it.next());
            }
        }
        return tags;
    }

    public void writeToJson(@NonNull JSONObject json) throws JSONException {
        json.put("ts", timestamp);
        json.put("event_id", eventId);
        json.put("session_id", sessionId);
        json.put("app_id", appId);
        json.put("uid", uid);
        json.put("user_id", userId);
        json.put("session_key", sessionKey);
        json.put("extra", extra);
        json.put("header", header);
    }

    public Event readFromJson(@NonNull JSONObject json) {
        timestamp = json.optLong("ts", 0);
        eventId = json.optLong("event_id", 0);
        sessionId = json.optString("session_id", null);
        appId = json.optString("app_id", null);
        uid = json.optLong("uid", 0);
        userId = json.optString("user_id", null);
        sessionKey = json.optString("session_key", null);
        extra = json.optJSONObject("extra");
        header = json.optJSONObject("header");
        return this;
    }

    /** The event as it is uploaded. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        writeToJson(json);
        return json;
    }

    /** Copies the custom parameters into data, and params as the page part of it. */
    public void fillParams(JSONObject data, JSONObject params) throws JSONException {
        if (extra != null) {
            JsonUtils2.mergeJson(extra, data);
        }
        data.put("params", params);
    }

    /** Makes the JSON of the custom parameters ready for getDataString(). */
    public void prepareData() {
        getCustomParams();
    }

    public String getDataString() {
        return extra == null ? null : extra.toString();
    }

    public void addCommonParams(JSONObject target, JSONObject common) throws JSONException {
        JsonUtils2.mergeJson(common, target);
    }

    public String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** The id form of a time: its hexadecimal digits. */
    public static String formatId(long time) {
        return Long.toHexString(time);
    }

    @Override
    public Event clone() {
        try {
            return (Event) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getEventName() + ", event_id=" + eventId + ", session=" + sessionId + "}";
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
