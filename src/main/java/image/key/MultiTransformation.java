package image.key;

import android.content.Context;

import androidx.annotation.NonNull;

import strings.StringDecoder;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that chains multiple transformations together.
 *
 * @param <T> The type of {@link Resource} this transformation can transform.
 */
public class MultiTransformation<T> implements Transformation<T> {

  public final Collection<? extends Transformation<T>> transformations;

  /**
   * Constructs a transformation object with the given transformations. At least one
   * transformation must be provided. The transformations are applied in the given order.
   *
   * @param transformations The Transformations to apply.
   */
  @SafeVarargs
  public MultiTransformation(@NonNull Transformation<T>... transformations) {
    if (transformations.length == 0) {
      throw new IllegalArgumentException(StringDecoder.decode("",
              ""));
    }
    this.transformations = Arrays.asList(transformations);
  }

  /**
   * Constructs a transformation object with the given collection of transformations. At least one
   * transformation must be provided. The transformations are applied in the order they
   * appear in the collection.
   *
   * @param transformations A Collection of the Transformations to apply.
   */
  public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
    if (transformations.isEmpty()) {
      throw new IllegalArgumentException(StringDecoder.decode("",
              ""));
    }
    this.transformations = transformations;
  }

  @NonNull
  @Override
  public Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    Resource<T> previous = resource;

    for (Transformation<T> transformation : transformations) {
      Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }

    return previous;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (Transformation<T> transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      return transformations.equals(other.transformations);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
