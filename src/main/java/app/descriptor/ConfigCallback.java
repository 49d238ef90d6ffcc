/*
 * Callback pair that reports either a nullable JSON object on success or a nullable message on
 * failure.
 */
package app.descriptor;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ConfigCallback {
    void onSuccess(@Nullable JSONObject config);

    void onFailure(@Nullable String error);
}
