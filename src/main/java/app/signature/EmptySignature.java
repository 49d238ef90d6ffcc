package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import image.key.Key;

import stringkeys.StringDecoder;

/**
 * A singleton key that adds nothing to the message digest.
 */
public final class EmptySignature implements Key {

  public static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return StringDecoder.decode("", "");
  }
}
