/*
 * An IOException that records a numeric status code alongside a message built by formatting the
 * given message together with that code. Every constructor funnels into the three-argument one,
 * and the message-only form stores UNKNOWN_STATUS.
 */
package image.key;

import androidx.annotation.Nullable;

import format.ExceptionFormat;
import format.StringBuilders;

import strings.StringDecoder;

import java.io.IOException;

/**
 * An IOException that carries a status code.
 */
public final class ResponseException extends IOException {
  private static final long serialVersionUID = 1L;
  /**
   * The value -1 marks a response whose status was never supplied; only the message-only
   * constructor sets it.
   */
  public static final int UNKNOWN_STATUS = -1;
  private final int statusCode;

  public ResponseException(String message, int statusCode, @Nullable Throwable cause) {
    super(ExceptionFormat.format("", "",
            StringBuilders.of(message), statusCode), cause);
    this.statusCode = statusCode;
  }

  public ResponseException(int statusCode) {
    this(StringDecoder.decode("", ""),
            statusCode, /*cause=*/ null);
  }

  @Deprecated
  public ResponseException(String message) {
    this(message, UNKNOWN_STATUS, /*cause=*/ null);
  }

  public ResponseException(String message, int statusCode) {
    this(message, statusCode, /*cause=*/ null);
  }

  public int getStatusCode() {
    return statusCode;
  }
}
