/*
 * Activity that sets its layout in onCreate and exposes clock-order checks, two methods that
 * always throw, and message printers.
 */
package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockOrderActivity2 extends Activity {

  public void checkClockOrder() {
    // beginTime is the first reading. The outer test compares a second reading against it and the
    // nested test compares a third, so the printed message reflects whether the clock went back,
    // stayed in the same millisecond, or advanced across separate reads.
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

  public void verifyClockOrder() {
    // verifyClockOrder repeats the same nested comparison.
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_pwsmqh7);
  }

  public void throwWrappedError() {
    try {
      // The checked Exception is wrapped as the cause of a RuntimeException and rethrown, so the
      // method always ends by throwing an unchecked exception; raiseWrappedFailure does the same.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseWrappedFailure() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printStartupMessage(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public static void printStatusMessage(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void idleSpin() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

}
