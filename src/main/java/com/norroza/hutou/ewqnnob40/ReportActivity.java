/*
 * A report-screen activity that inflates its layout in onCreate. Its other methods share no state:
 * a static printer, a clock comparison, two methods that throw a RuntimeException wrapping a
 * checked Exception, a Date factory, and two empty ten-step loops.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ReportActivity extends Activity {
  public static void printReportHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_ezmsli8);
  }

  public void spinWaitReport() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void checkClockRoll() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void rethrowReport() {
    try {
      // Any Exception raised while building the message, including one from the decode call, is
      // also caught and wrapped by the handler below.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowReportRetry() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createReportDate() {
    return new Date();
  }

  public void spinWaitExtended() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
