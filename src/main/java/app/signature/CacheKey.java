package app.signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import image.key.Key;

/**
 * A {@link Key} built from a string id, a long stamp and an int level.
 *
 * @see ObjectKey
 */
public class CacheKey implements Key {
    public final long stamp;
    @NonNull
    public final String id;
    public final int level;

    /**
     * @param id    id, {@code null} is stored as an empty string
     * @param stamp stamp
     * @param level level
     */
    public CacheKey(
        @Nullable
            String id,
        long stamp,
        int level
    ) {
        this.id = id == null ? "" : id;
        this.stamp = stamp;
        this.level = level;
    }

    @Override
    public void updateDiskCacheKey(
        @NonNull
            MessageDigest messageDigest
    ) {
        ByteBuffer data = ByteBuffer.allocate(12).putLong(stamp).putInt(level);
        messageDigest.update(data.array());
        messageDigest.update(id.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CacheKey cacheKey = (CacheKey) o;

        if (stamp != cacheKey.stamp) {
            return false;
        }
        return level == cacheKey.level && id.equals(cacheKey.id);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + ((int) (stamp ^ (stamp >>> 32)));
        result = 31 * result + level;
        return result;
    }
}
