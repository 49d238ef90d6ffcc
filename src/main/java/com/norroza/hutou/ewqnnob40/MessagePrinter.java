/*
 * Stateless helpers: three static methods each print one decoded string and ignore their
 * arguments, one method compares successive clock reads to pick one of three messages, two run an
 * empty ten-step loop, and one returns the current time as a Date.
 */
package com.norroza.hutou.ewqnnob40;

import StringKeys.StringDecoder;

import java.util.Date;

public class MessagePrinter {
  public void checkClockStart() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public static void printFirstMessage(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printSecondMessage(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printThirdMessage(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void spinWaitShort() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinWaitLong() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createDate() {
    // The new Date holds the millisecond at which it is constructed.
    return new Date();
  }
}
