/*
 * An item-screen activity that inflates its layout in onCreate and otherwise holds stateless
 * helpers: two static printers, three clock comparisons with identical logic, an empty ten-step
 * loop, and a Date factory.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class ItemActivity extends Activity {
  public static void printItemHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Android throws if an activity's onCreate does not call through to the superclass, so this
    // call must stay in place.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_jvgsse4);
  }

  public static void printItemFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void checkClockItem() {
    long t0 = System.currentTimeMillis();
    // The else-if reads the clock a third time rather than reusing the second read. A millisecond
    // tick between the two tests therefore sends control to the else branch even when the second
    // read equalled t0.
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void spinWaitItems() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date createItemDate() {
    return new Date();
  }

  public void checkClockBatch() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void checkClockPage() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }
}
