/*
 * Stateless helpers: two static methods print a decoded string, one method throws a
 * RuntimeException wrapping a checked Exception, two return the current time as a Date, and two
 * run an empty ten-step loop.
 */
package com.norroza.hutou.ewqnnob40;

import StringKeys.StringDecoder;

import java.util.Date;

public class LogHelper {
  public static void printLogHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printLogFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void rethrowLog() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinWaitLogLong() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createLogDate() {
    return new Date();
  }

  public Date createLogStamp() {
    return new Date();
  }

  public void spinWaitLog() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
