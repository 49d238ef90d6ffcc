/*
 * Relays callbacks to two optional delegates. Recorded events and V3 events go to the event
 * listener, while session start, end and update go to the JSON listener. Each method returns
 * quietly when its delegate is null, so either listener can be left out without callers guarding
 * their calls.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.descriptor.EventListener2;
import app.descriptor.SessionListener;

import org.json.JSONObject;

public class ForwardingEventSink implements SessionListener, EventListener2 {

    /**
     * Receives onEventRecorded and onEventV3; when null, both calls are dropped.
     */
    public final EventListener2 eventListener;
    /**
     * Receives the three session callbacks; when null, they are dropped.
     */
    public final SessionListener jsonListener;

    public ForwardingEventSink(EventListener2 eventListener, SessionListener jsonListener, app.descriptor.AppConfig options) {
        this.eventListener = eventListener;
        this.jsonListener = jsonListener;
    }

    @Override
    public void onEventRecorded(@NonNull String event,
                                @NonNull String nonce,
                                String eventId,
                                long seq,
                                long timestamp,
                                String params) {
        if (eventListener == null) {
            return;
        }
        // All six arguments pass through unchanged and in the same order.
        eventListener.onEventRecorded(event, nonce, eventId, seq, timestamp, params);
    }

    @Override
    public void onSessionStart(JSONObject params) {
        if (jsonListener == null) {
            return;
        }
        jsonListener.onSessionStart(params);
    }

    @Override
    public void onSessionEnd(JSONObject params) {
        if (jsonListener == null) {
            return;
        }
        jsonListener.onSessionEnd(params);
    }

    @Override
    public void onSessionUpdate(JSONObject params) {
        if (jsonListener == null) {
            return;
        }
        jsonListener.onSessionUpdate(params);
    }

    @Override
    public void onEventV3(@NonNull String event,
                          @Nullable JSONObject params) {
        if (eventListener == null) {
            return;
        }
        eventListener.onEventV3(event, params);
    }
}
