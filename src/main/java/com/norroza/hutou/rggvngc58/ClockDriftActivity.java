/*
 * An Android activity that shows its layout when created and offers helpers that read the system
 * clock, print a line, build a Date, count up in a loop or throw. No fields are kept, so each
 * method stands alone and can be called in any order.
 */
package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockDriftActivity extends Activity {

  public void raiseWrappedTick() {
    try {
      // The checked Exception is caught at once below and rethrown as a RuntimeException, so
      // callers need no throws clause and get the original as its cause.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWrappedTick() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_tiqerb1);
  }

  public void checkClockDrift() {
    long beginTime = System.currentTimeMillis();
    // Each comparison takes a fresh clock reading, so a reading below beginTime means the wall
    // clock moved back between calls.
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

  public static void printHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void spinLoop() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  public Date getCurrentDate() {
    return new Date();
  }

  public void busyWait() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

}
