/*
 * A search-screen activity that inflates its layout in onCreate and otherwise holds stateless
 * helpers: two static printers, two clock comparisons with the same three-way logic, one method
 * that throws a wrapped exception, and two empty ten-step loops.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class SearchActivity extends Activity {
  public static void printSearchHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The R field used here exists only while a matching layout resource is present, so renaming
    // that layout breaks compilation.
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_pjrmlc2);
  }

  public void checkClockSearch() {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public static void printSearchFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public void rethrowSearch() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockQuery() {
    long t0 = System.currentTimeMillis();
    // With t0 = 5000 and next reads of 5000 and 5000, the equal branch prints. If the third read
    // has moved to 5001, the else branch prints instead.
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode("", ""));
    } else {
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public void spinWaitSearchLong() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinWaitSearch() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
