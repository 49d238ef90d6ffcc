/*
 * Stateless helpers: two methods throw a RuntimeException around a checked Exception carrying a
 * decoded message, two static methods print a decoded string, one returns the current time as a
 * Date, and two run a ten-step loop whose body is empty.
 */
package com.norroza.hutou.ewqnnob40;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorProbe {
  public void rethrowError() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      // The checked exception stays reachable through getCause() on the thrown RuntimeException.
      throw new RuntimeException(e);
    }
  }

  public void rethrowErrorRetry() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printErrorHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printErrorFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void spinWaitError() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createErrorDate() {
    return new Date();
  }

  public void spinWaitErrorLong() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
