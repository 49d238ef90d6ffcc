/*
 * Deprecated callback that receives one non-null JSON object.
 */
package app.descriptor;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface JsonCallback {
    void onResult(@NonNull JSONObject result);
}
