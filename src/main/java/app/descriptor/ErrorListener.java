/*
 * Single hook that receives a non-null message and an optional Throwable; AppConfig stores one
 * through setLogger.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorListener {
    void onError(@NonNull String message, @Nullable Throwable throwable);
}
