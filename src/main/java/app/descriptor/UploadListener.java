/*
 * Listener for an upload's life cycle: a batch is ready or has failed, the upload finishes, and
 * report and response results arrive, each success flagged by a boolean.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface UploadListener {
    void onBatchReady(@NonNull String batchId, @NonNull String eventName, @NonNull String data);

    void onBatchFailed(@NonNull String batchId, @NonNull String reason);

    void onUploaded(boolean success, @NonNull JSONObject response);

    /**
     * The only hook that declares JSONException, so code that calls it must handle that checked
     * exception; the type may be null, while the other five strings must be non-null.
     */
    void onReport(boolean success, @Nullable String type, @NonNull String category, @NonNull String action,
                  @NonNull String label, @NonNull String value, @NonNull String extra) throws JSONException;

    void onResponse(boolean success, @Nullable JSONObject extra);
}
