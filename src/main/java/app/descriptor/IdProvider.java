/*
 * Source of two nullable identifiers; AppConfig stores one through setIdProvider.
 */
package app.descriptor;

import androidx.annotation.Nullable;

public interface IdProvider {
    @Nullable
    String getDeviceId();

    @Nullable
    String getOpenUdid();
}
