/*
 * Event listener with two hooks: one receives a recorded event's bundle, name, payload, timestamp,
 * session id and metadata, the other an event name with nullable JSON parameters.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener2 {
    void onEventRecorded(@NonNull String bundle, @NonNull String eventName, String payload,
                         long timestamp, long sessionId, String metadata);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
