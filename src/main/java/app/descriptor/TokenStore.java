/*
 * Pluggable storage for one token: reads may return null, but writes must pass non-null text.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TokenStore {
    @Nullable
    String getToken();

    void setToken(@NonNull String token);
}
