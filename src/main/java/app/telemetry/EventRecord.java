/*
 * Serializes an event into a header JSON. It holds the raw and formatted timestamp, the session,
 * an optional duration, the user id, optional A/B fields, one fixed pair, the shared common
 * parameters, the network state when it is not the default, and the app version. commonParams is a
 * single static object, filled once when the class loads and passed to addCommonParams on every
 * toJson call.
 */
package app.telemetry;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.DefaultLogger;
import stringkeys.StringDecoder;

public class EventRecord extends Event {
    /**
     * Shared by all instances and filled in the static block below. A failure there is logged, so
     * the class still loads with whatever was put before the failure.
     */
    public static final JSONObject commonParams = new JSONObject();

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject header = new JSONObject();
        header.put(StringDecoder.decode("", ""), this.timestamp);
        header.put(StringDecoder.decode("", ""), formatTime(this.timestamp));
        header.put(StringDecoder.decode("", ""), this.sessionId);
        // A zero or negative duration leaves the key out entirely.
        if (this.duration > 0) {
            header.put(StringDecoder.decode("", ""), this.duration);
        }
        String userId = this.userId;
        // A null or empty user id is written as JSON null, so this key is always present.
        header.put(StringDecoder.decode("", ""), TextUtils.isEmpty(userId) ? JSONObject.NULL : userId);
        if (!TextUtils.isEmpty(this.abSdkVersion)) {
            header.put(StringDecoder.decode("", ""), this.abSdkVersion);
        }
        if (!TextUtils.isEmpty(this.abGroup)) {
            header.put(StringDecoder.decode("", ""), this.abGroup);
        }
        header.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        addCommonParams(header, commonParams);
        int netState = this.netState;
        // The DEFAULT network state is left out; any other state is stored as its int value.
        if (netState != StateHolder.NetState.DEFAULT.value) {
            header.put(StringDecoder.decode("", ""), netState);
        }
        header.put(StringDecoder.decode("", ""), this.appVersion);
        return header;
    }

    @Override
    @NonNull
    public String getEventType() {
        return StringDecoder.decode("", "");
    }

    static {
        try {
            commonParams.put(StringDecoder.decode("", ""), 1);
            commonParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (Throwable th) {
            DefaultLogger.getLogger().logLevelTagsThrowable(4, Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), th, new Object[0]);
        }
    }
}
