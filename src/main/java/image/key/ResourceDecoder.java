package image.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resource data into resources.
 *
 * @param <T> The type of the input data.
 * @param <Z> The type of the returned resource.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns {@code true} if this decoder can decode the given source.
   *
   * @param source The data representing the resource.
   * @param options The options to use when decoding.
   */
  boolean canHandle(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Decodes resource data into a resource.
   *
   * @param source    The data representing the resource.
   * @param width     The requested width.
   * @param height    The requested height.
   * @param options   The options to use when decoding.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
