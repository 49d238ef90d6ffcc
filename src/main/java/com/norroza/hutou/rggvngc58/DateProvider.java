/*
 * A plain class, not an activity, with a thrower, a clock comparison, three static printers and
 * two Date factories; it keeps no state.
 */
package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {

  public void throwWrapped() {
    try {
      // The exception is caught just below and rethrown as an unchecked RuntimeException that
      // carries it as its cause.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void compareClock() {
    long beginTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < beginTime) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      if (System.currentTimeMillis() == beginTime) {
        System.out.println(StringDecoder.decode("", ""));
      } else {
        System.out.println(StringDecoder.decode("", ""));
      }
    }
  }

  public static void printInfo(String[] args) {
    // The args array is not read, so any value, including null, gives the same output.
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printWarning(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printDebug(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public Date currentDate() {
    return new Date();
  }

  public Date createTimestamp() {
    return new Date();
  }

}
