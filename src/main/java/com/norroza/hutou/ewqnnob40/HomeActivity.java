/*
 * A home-screen activity that inflates its layout in onCreate. Its other methods share no state
 * and print a decoded string, compare clock reads, return new Date objects, or loop ten times with
 * an empty body.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class HomeActivity extends Activity {
  public static void printHomeHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_olvmmb1);
  }

  public void checkClockHome() {
    long t0 = System.currentTimeMillis();
    // Each test reads the clock again. With t0 = 1000 and next reads of 1000 then 1001, the first
    // test fails, the second sees 1001, and the else branch prints.
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public Date createHomeDate() {
    return new Date();
  }

  public void spinWaitHomeExtra() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createHomeStamp() {
    return new Date();
  }

  public void spinWaitHome() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinWaitHomeLong() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
