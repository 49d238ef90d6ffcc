/*
 * Stateless timing helpers: three methods compare successive System.currentTimeMillis reads and
 * print one of three decoded strings by outcome, two throw a RuntimeException wrapping a checked
 * Exception, one runs an empty ten-step loop, and one returns the current time as a Date.
 */
package com.norroza.hutou.ewqnnob40;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimingProbe {
  public void spinWait() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void checkClockSkew() {
    long t0 = System.currentTimeMillis();
    // Reads happen in order: t0, then one read per test. For example, with t0 = 200, a read of 199
    // takes the first branch, reads of 200 then 200 take the equal branch, and reads of 200 then
    // 201 reach the else.
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void rethrowAsRuntime() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockDrift() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void rethrowWrapped() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockJitter() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public Date createTimestamp() {
    return new Date();
  }
}
