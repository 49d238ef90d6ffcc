/*
 * Delivers an IdResult whose device id may be null, so implementations must cope with a missing
 * id. The @AnyThread annotation means onIdReady may be invoked on any thread, including a
 * background one, and must not assume the main thread.
 */
package app.descriptor;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdCallback {
    @AnyThread
    void onIdReady(@NonNull IdResult result);

    /**
     * Immutable holder: its only field is final and is set once in the constructor.
     */
    final class IdResult {
        @Nullable
        public final String deviceId;

        public IdResult(@Nullable String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
