/*
 * Builds a key that changes when either the app version key or the night-mode bits change. create
 * reads the cached version key and masks uiMode with UI_MODE_NIGHT_MASK. The digest takes the
 * version key first and then the night value as four bytes, and equality and hash combine the same
 * two parts.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import image.key.Key;

import com.bumptech.glide.util.Util;

/**
 * Combines the key from {@link ApplicationVersionSignature} with the current night-mode flags
 * of the configuration.
 */
public final class UiModeSignature implements Key {
    public final int nightMode;
    public final Key delegateKey;

    public UiModeSignature(int nightMode, Key delegateKey) {
        this.nightMode = nightMode;
        this.delegateKey = delegateKey;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        final Key delegateKey = ApplicationVersionSignature.getVersionKey(context);
        // Masking keeps only the night bits, so other uiMode changes, such as the device type,
        // leave the key unchanged.
        final int currentModeFlags =
            context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(currentModeFlags, delegateKey);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        delegateKey.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes big-endian by default, so the same mode always gives the same four
        // bytes in the digest.
        byte[] data = ByteBuffer.allocate(4).putInt(nightMode).array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return nightMode == other.nightMode && delegateKey.equals(other.delegateKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(delegateKey, nightMode);
    }
}
