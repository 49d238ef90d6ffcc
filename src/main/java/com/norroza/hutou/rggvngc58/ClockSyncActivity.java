/*
 * An Android activity that sets its content view in onCreate and holds four clock-comparison
 * methods, two counting loops and a date factory. The four comparison methods share one shape.
 * Each records a start time, reads the clock again and prints one of three decoded messages,
 * depending on whether time went back, stood still or moved on. No fields are kept, so calls are
 * independent.
 */
package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockSyncActivity extends Activity {

  public void checkClockSync() {
    long beginTime = System.currentTimeMillis();
    // Example: beginTime is 1000 and this read gives 1000, so it is not less. The next read may
    // give 1001, which sends control to the last branch even though this read matched.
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

  public void checkClockDelta() {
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

  public void compareClockEpoch() {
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

    setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_wtbufc2);
  }

  public void validateClockOrder() {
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

  public void pauseTicks() {
    int i = 0;
    // Runs ten iterations and leaves i at 10; nothing is returned or stored.
    while (i < 10) {
      i = i + 1;
    }
  }

  public Date fetchCurrentDate() {
    return new Date();
  }

  public void sleepTicks() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

}
