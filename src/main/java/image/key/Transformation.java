package image.key;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 *
 * @param <T> The type of resource that will be transformed.
 */
public interface Transformation<T> extends Key {

  /**
   * Returns a resource containing the transformed data of the provided resource.
   *
   * @param context The context.
   * @param resource The currently loaded resource.
   * @param outWidth The requested width.
   * @param outHeight The requested height.
   */
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
