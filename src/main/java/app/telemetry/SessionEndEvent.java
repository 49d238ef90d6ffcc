/*
 * Describes the end of a session and builds its upload JSON. toJson copies the shared event
 * fields, the start and end times and the link to the previous session into one object. Optional
 * fields are left out when they are empty. getSessionKey keys the event by its start time.
 */
package app.telemetry;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.strings.StringDecoder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEndEvent extends Event {

    public long startTime;
    public long endTime;
    public String previousId;

    @NonNull
    @Override
    public Event readFromJson(@NonNull JSONObject event) {
        getLogger().logLevelTags(4, logTags, StringDecoder.decode("", ""));
        return this;
    }

    @Override
    public List<String> getColumnNames() {
        return null;
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        getLogger().logLevelTags(4, logTags, StringDecoder.decode("", ""));
    }

    @Override
    public void writeToJson(@NonNull JSONObject json) {
        getLogger().logLevelTags(4, logTags, StringDecoder.decode("", ""));
    }


    @Override
    public String getSessionKey() {
        // The start time in milliseconds as decimal text: a startTime of 1500 gives "1500".
        return String.valueOf(startTime);
    }

    @NonNull
    @Override
    public String getEventName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode("", ""), eventId);
        json.put(StringDecoder.decode("", ""), timestamp);
        json.put(StringDecoder.decode("", ""), sessionId);
        // Times are sent in whole seconds
        json.put(StringDecoder.decode("", ""), endTime / 1000);
        // Integer division truncates, so 5999 ms becomes 5, and a negative value rounds toward
        // zero.
        json.put(StringDecoder.decode("", ""), startTime / 1000);
        json.put(StringDecoder.decode("", ""), region);
        // Duration is written only when positive; zero or a negative value leaves the key out.
        if (duration > 0) {
            json.put(StringDecoder.decode("", ""), duration);
        }
        // A null or empty userId is written as an explicit JSON null rather than left out, unlike
        // the optional fields below.
        json.put(StringDecoder.decode("", ""), TextUtils.isEmpty(userId) ? JSONObject.NULL : userId);
        if (!TextUtils.isEmpty(label)) {
            json.put(StringDecoder.decode("", ""), label);
        }
        if (!TextUtils.isEmpty(category)) {
            json.put(StringDecoder.decode("", ""), category);
        }
        if (!TextUtils.isEmpty(detail)) {
            json.put(StringDecoder.decode("", ""), detail);
        }
        // A non-empty previousId sets a flag to true. The id itself is added only when it differs
        // from sessionId, so when both ids match only the flag is written.
        if (!TextUtils.isEmpty(previousId)) {
            json.put(StringDecoder.decode("", ""), true);
            if (!TextUtils.equals(previousId, sessionId)) {
                json.put(StringDecoder.decode("", ""), previousId);
            }
        }
        return json;
    }


}
