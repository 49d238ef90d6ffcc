/*
 * An Android activity that loads its layout when created and exposes a clock-skew check, three
 * methods that each return a new Date and three ten-step counting loops. No state is shared
 * between methods.
 */
package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateFetchActivity extends Activity {

  public void checkClockSkew() {
    // Only this reading is kept; the two comparisons below each read the clock again rather than
    // reusing one second value.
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

    setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_rqprsf5);
  }

  public void waitBriefly() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  public Date fetchDate() {
    // Each call builds a fresh Date holding the current time, so two calls give distinct objects.
    return new Date();
  }

  public Date fetchTimestamp() {
    return new Date();
  }

  public void pauseBriefly() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

  public Date readDate() {
    return new Date();
  }

  public void delayTick() {
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

}
