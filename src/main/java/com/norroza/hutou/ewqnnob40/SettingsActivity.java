/*
 * A settings-screen activity that inflates its layout in onCreate. Its other methods share no
 * state: a clock comparison, three methods that throw a RuntimeException wrapping a checked
 * Exception, a static printer, an empty ten-step loop, and a Date factory.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class SettingsActivity extends Activity {
  public void checkClockLag() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void rethrowLater() {
    try {
      // The handler just below catches this at once, so the method never finishes normally, and
      // callers see a RuntimeException whose cause is this Exception.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowSettingsRetry() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printSettingsHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_fkvjpg6);
  }

  public void spinWaitSettings() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createSettingsDate() {
    // Each call returns a new object, so a caller may change it without affecting any other Date
    // returned here.
    return new Date();
  }

  public void rethrowSettings() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
