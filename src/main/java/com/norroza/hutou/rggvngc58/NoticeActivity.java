/*
 * An Android activity that loads its layout in onCreate. Its other methods each stand alone: three
 * that end by throwing a RuntimeException, a static printer, two Date factories and a counting
 * loop.
 */
package com.norroza.hutou.rggvngc58;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

import java.util.Date;

public class NoticeActivity extends Activity {

  public void throwWrappedNotice() {
    try {
      // Wrapping in a RuntimeException lets this method declare no checked exception while keeping
      // the original as the cause.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.wef_com_norroza_hutou_rggvngc58_activity_zdopfe4);
  }

  public void raiseWrappedNotice() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWrappedNotice() {
    try {
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printNotice(String[] args) {
    System.out.println(StringDecoder.decode("", ""));
  }

  public Date currentStamp() {
    return new Date();
  }

  public Date fetchStamp() {
    return new Date();
  }

  public void idleNotice() {
    // Counts from 0 up to 10 with no side effect and no return value.
    int i = 0;
    while (i < 10) {
      i = i + 1;
    }
  }

}
