/*
 * Listener for page entry, leave and update, each stamped with a long time and a non-null url;
 * entry and update also carry nullable JSON parameters, leave carries none.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface PageEventListener {
    void onPageEnter(long timestamp, @NonNull String url, @Nullable JSONObject params);

    void onPageLeave(long timestamp, @NonNull String url);

    void onPageUpdate(long timestamp, @NonNull String url, @Nullable JSONObject params);
}
