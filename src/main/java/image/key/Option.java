package image.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import builders.StringSelector;

import strings.StringDecoder;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A keyed option with an optional default value and a digest updater.
 */
public final class Option<T> {
  public static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void updateDigest(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  public final T defaultValue;
  public final Updater<T> updater;
  public final String key;

  public volatile byte[] cachedKeyBytes;

  @NonNull
  public static <T> Option<T> forKey(@NonNull String key) {
    return new Option<T>(key, /* defaultValue= */ null, emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> forKeyWithUpdater(@NonNull String key, @NonNull Updater<T> updater) {
    return new Option<T>(key, /* defaultValue= */ null, updater);
  }

  @NonNull
  public static <T> Option<T> forKeyWithDefault(@NonNull String key, @NonNull T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> forKeyWithDefaultAndUpdater(
      @NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
    return new Option<T>(key, defaultValue, updater);
  }

  /**
   * @param key The key identifying this option.
   * @param defaultValue This value will returned from {@link #getDefaultValue()}.
   * @param updater Will be called by {@link #update(Object, MessageDigest)}.
   */
  public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.defaultValue = defaultValue;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @NonNull
  public byte[] getKeyBytes() {
    if (cachedKeyBytes == null) {
      cachedKeyBytes = key.getBytes(Key.CHARSET);
    }
    return cachedKeyBytes;
  }


  /**
   * Returns the value used when no value was set for this option.
   *
   * @see Options#get(Option)
   */
  @Nullable
  public T getDefaultValue() {
    return defaultValue;
  }

  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.updateDigest(getKeyBytes(), value, messageDigest);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> Updater<T> emptyUpdater() {
    return (Updater<T>) EMPTY_UPDATER;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return StringSelector.appendChars(
            new StringBuilder(StringDecoder.decode("",
                    "")),
            key,'\'','}');
  }

  /**
   * Updates a digest with an option's value.
   *
   * @param <T> The type of the value.
   */
  public interface Updater<T> {

    /**
     * Update digest with the given key bytes and value.
     *
     * @param id The cached bytes of the option's key.
     * @param o The value.
     * @param messageDigest The digest to be updated.
     */
    void updateDigest(
        @NonNull byte[] id, @NonNull T o, @NonNull MessageDigest messageDigest);
  }
}
