package app.telemetry;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** The start of a session: a launch, or a return after a pause. */
public class SessionEvent extends Event {

    public long startTime;
    public boolean notLaunch;
    public boolean pendingFlush;
    public String deviceSerial;
    public int deviceIdNumber;
    public int launchFlag;
    public String pageUrl;
    public String referrerUrl;
    /** The session's place in its launch, as the session tracker counts it. */
    public long sequence;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.timestamp = startTime;
    }

    @NonNull
    @Override
    public String getEventName() {
        return "session";
    }

    @Override
    public void toContentValues(@NonNull ContentValues values) {
        super.toContentValues(values);
    }

    @Override
    public void writeToJson(@NonNull JSONObject json) throws JSONException {
        super.writeToJson(json);
        json.put("start", startTime);
        json.put("resume", notLaunch);
        json.put("launch_flag", launchFlag);
        json.put("page", pageUrl);
        json.put("referrer", referrerUrl);
    }
}
