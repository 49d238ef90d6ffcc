/*
 * A stateless helper with three methods that end by throwing a wrapped exception, one clock
 * comparison, a static footer printer, a counting loop and a Date factory.
 */
package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeUtils {

  public void throwWrappedIssue() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void compareClockSync() {
    long beginTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < beginTime) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      // This is a third clock read, so equality here is judged against a value taken after the
      // previous check, not the same one.
      if (System.currentTimeMillis() == beginTime) {
        System.out.println(StringDecoder.decode("", ""));
      } else {
        System.out.println(StringDecoder.decode("", ""));
      }
    }
  }

  public void failWrapped() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void escalateWrapped() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void idleLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  public Date readTimestamp() {
    // Returns the current time as a new Date on every call.
    return new Date();
  }

}
