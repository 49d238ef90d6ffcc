package image.key;

import androidx.annotation.NonNull;

import strings.StringDecoder;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying an object.
 */
public interface Key {

  String ID = StringDecoder.decode("", "");

  Charset CHARSET = Charset.forName(StringDecoder.decode("", ""));

  /**
   * Adds the identifying information of this key to the given digest.
   *
   * @param messageDigest The digest to update.
   */
  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
