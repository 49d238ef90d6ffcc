/*
 * An Android activity whose only lifecycle work is inflating one layout on creation. Its other
 * methods share no fields and need no call order. The static printers ignore their arguments and
 * print one decoded string, the date methods return a new Date for the current moment, and the
 * rethrow methods never return normally.
 */
package com.norroza.hutou.ewqnnob40;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class DetailActivity extends Activity {
  public static void printDetailHeader(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Android requires this call to the superclass, and the framework throws once onCreate returns
    // if it is skipped.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_ewqnnob40_activity_fvauwj9);
  }

  public static void printDetailFooter(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public Date createDetailDate() {
    return new Date();
  }

  public void rethrowDetailRetry() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDetailStamp() {
    return new Date();
  }

  public void rethrowDetail() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowDetailLast() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
