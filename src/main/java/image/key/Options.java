package image.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import strings.StringDecoder;

import java.security.MessageDigest;

/**
 * A class for storing {@link Option}-{@link Object} mappings.
 */
public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> entries = new CachedHashCodeArrayMap<>();

  public void putAll(@NonNull Options other) {
    entries.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.entries);
  }

  /**
   * Adds the {@link Option} and {@link Object} pair to the set of options.
   *
   * @param option A non-null {@link Option}.
   * @param value The value for the given option.
   * @param <T> The type of the object.
   */
  @NonNull
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    entries.put(option, value);
    return this;
  }

  /**
   * Returns the value set for the given {@link Option}, or its default value if
   * none was set, which may be null.
   *
   * @param option A non-null {@link Option}.
   * @param <T> The type of the value.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    return entries.containsKey(option)
        ? (T) entries.get(option) : option.getDefaultValue();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < entries.size(); i++) {
      Option<?> option = entries.keyAt(i);
      Object value = entries.valueAt(i);

      updateOption(option, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> void updateOption(
      @NonNull Option<T> key, @NonNull Object value, @NonNull MessageDigest md) {
    key.update((T) value, md);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return entries.equals(other.entries);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return entries.hashCode();
  }


  @Override
  public String toString() {
    return StringDecoder.decode("", "")
            + entries
          + '}';
  }
}
