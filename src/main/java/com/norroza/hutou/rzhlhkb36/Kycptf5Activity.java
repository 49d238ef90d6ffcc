/*
 * An Android Activity that sets its layout in onCreate. Three methods of identical logic read the
 * clock, re-read it for each comparison and print one of three decoded lines, alongside a
 * wrapped-exception thrower, two static printers and an empty loop. No fields exist, so the
 * methods are independent.
 */
package com.norroza.hutou.rzhlhkb36;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class Kycptf5Activity extends Activity {
  public void reportClockOrder() {
    long startMillis = System.currentTimeMillis();
    // System.currentTimeMillis follows the wall clock, which can be adjusted, so a later read may
    // be smaller than startMillis.
    if (System.currentTimeMillis()<startMillis) {
        System.out.println(StringDecoder.decode("",""));
    }else if (System.currentTimeMillis()==startMillis) {
        System.out.println(StringDecoder.decode("",""));
    }else {
        System.out.println(StringDecoder.decode("",""));
    }
  }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_rzhlhkb36_activity_kycptf5);
    }

  public void reportClockDrift() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis()<startMillis) {
        System.out.println(StringDecoder.decode("",""));
      }else if (System.currentTimeMillis()==startMillis) {
        System.out.println(StringDecoder.decode("",""));
      }else {
        System.out.println(StringDecoder.decode("",""));
      }
  }

  public void failWrapped() {
      try {
          // The exception is wrapped rather than declared, so callers need not catch it.
          throw new Exception(StringDecoder.decode("",""));
      } catch (Exception wrapped) {
          throw new RuntimeException(wrapped);
      }
  }


  public void reportClockSkew() {
      long startMillis = System.currentTimeMillis();
      if (System.currentTimeMillis()<startMillis) {
        System.out.println(StringDecoder.decode("",""));
      }else if (System.currentTimeMillis()==startMillis) {
        System.out.println(StringDecoder.decode("",""));
      }else {
        System.out.println(StringDecoder.decode("",""));
      }
  }

  public static void printMessage(String[] args) {
      System.out.println(StringDecoder.decode("",""));
  }

  public static void printNotice(String[] args) {
      System.out.println(StringDecoder.decode("",""));
  }

    public void spinLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }


}
