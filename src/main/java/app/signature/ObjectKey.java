/*
 * Wraps any non-null object as a cache key. Equality and hash follow the wrapped value, and the
 * disk key digests the bytes of value.toString() encoded in CHARSET.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import image.key.Key;

import stringkeys.StringDecoder;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(@NonNull Object object) {
        // checkNotNull throws on null, so value is never null and equals and hashCode need no null
        // checks.
        this.value = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(
        @NonNull
            MessageDigest messageDigest
    ) {
        // The digest depends only on the printed form, so it changes whenever value.toString()
        // changes.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + value + '}';
    }
}
