/*
 * An Android activity that sets its layout when created and carries two clock-comparison checks, a
 * thrower, a static printer, a Date factory and two counting loops. Each clock check prints one of
 * three decoded messages, according to whether a later reading is before, equal to or after the
 * first. No state links any of the methods.
 */
package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ReportActivity extends Activity {

  public void checkClockTicks() {
    long beginTime = System.currentTimeMillis();
    // This branch is taken if the system clock is adjusted backwards between the two reads.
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

    setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_zbnong6);
  }

  public void checkClockStep() {
    long beginTime = System.currentTimeMillis();
    // This is the same test as checkClockTicks, including the fresh read in the equality check
    // below.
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

  public void throwWrappedReport() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printReport(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public Date reportDate() {
    return new Date();
  }

  public void waitTicks() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  public void idleTicks() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

}
