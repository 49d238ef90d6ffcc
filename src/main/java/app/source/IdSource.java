package app.source;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A source of the device's advertising id (OAID), named for the logs.
 */
public interface IdSource {
    class Result {
        public String id;
        public String secondaryId;
    }

    Result queryId(@NonNull Context context);

    boolean isSupported(Context context);

    String getName();
}
