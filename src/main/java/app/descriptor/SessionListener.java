/*
 * Listener with start, end and update hooks, each receiving a nullable JSON object describing the
 * session.
 */
package app.descriptor;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface SessionListener {
    void onSessionStart(@Nullable JSONObject session);

    void onSessionEnd(@Nullable JSONObject session);

    void onSessionUpdate(@Nullable JSONObject session);
}
