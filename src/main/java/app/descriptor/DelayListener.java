/*
 * Listener with three hooks: one receives an elapsed time, one takes no arguments, and one
 * receives a nullable JSON result; TrackerApi.scheduleCallback takes it.
 */
package app.descriptor;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface DelayListener {
    void onDelay(long elapsedMillis);

    void onFire();

    void onComplete(@Nullable JSONObject result);
}
