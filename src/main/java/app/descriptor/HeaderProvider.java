/*
 * Supplies a nullable map of header names to values for the given non-null RequestOptions;
 * TrackerApi.setHeaderProvider takes one.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface HeaderProvider {
    @Nullable
    HashMap<String, String> provideHeaders(@NonNull RequestOptions options);
}
