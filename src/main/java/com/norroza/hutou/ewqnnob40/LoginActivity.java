/*
 * A login-screen activity whose onCreate inflates its layout. Its other methods keep no state and
 * print a decoded string, compare clock reads, throw a wrapped exception, or loop ten times with
 * an empty body.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class LoginActivity extends Activity {
  public void checkClockLogin() {
    long t0 = System.currentTimeMillis();
    // This branch is reached only when the wall clock moves backwards between the two reads, for
    // example after a manual time change, since currentTimeMillis is not monotonic.
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void rethrowLogin() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      // Callers get an unchecked exception whose getCause() is the Exception built above.
      throw new RuntimeException(e);
    }
  }

  public void spinWaitLoginLong() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void rethrowLoginRetry() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printLoginHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_lqriqd3);
  }

  public void spinWaitLogin() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public static void printLoginFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }
}
