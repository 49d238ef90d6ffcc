/*
 * Activity that shows one layout and also carries helper methods: some print a StringDecoder
 * message chosen by comparing clock readings, one counts a local to ten, and two return new Date
 * objects. The class has no fields, so the methods share no state and can be called in any order.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ClockActivity extends Activity {

    /**
     * Records t0, then reads the clock again for each test. The equality test takes a third
     * reading, so with t0=1000, a second read of 1000 and a third of 1001, the final branch
     * prints.
     */
    public void compareTimes()
  {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0)
    {
      System.out.println(StringDecoder.decode("", ""));
    }
    else
    {
      if (System.currentTimeMillis() == t0)
      {
        System.out.println(StringDecoder.decode("", ""));
      }
      else
      {
        System.out.println(StringDecoder.decode("", ""));
      }
    }
  }
        /**
         * super.onCreate has to run first so the Activity is initialised before setContentView
         * inflates its layout.
         */
        @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_ijgbpj9);
    }
    /**
     * Same three-way check as compareTimes: less than t0, equal to t0, or later, with a new clock
     * reading for each comparison.
     */
    public void verifyClockOrder()
  {
    long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0)
    {
      System.out.println(StringDecoder.decode("", ""));
    }
    else
    {
      if (System.currentTimeMillis() == t0)
      {
        System.out.println(StringDecoder.decode("", ""));
      }
      else
      {
        System.out.println(StringDecoder.decode("", ""));
      }
    }
  }
    public static void printNotice(String[] args)
  {
    System.out.println(StringDecoder.decode("", ""));
  }
    public static void printWarning(String[] args)
  {
System.out.println(StringDecoder.decode("", ""));
  }
    /**
     * Counts from 0 to 10, giving ten passes, and leaves nothing behind once it returns.
     */
    public void spinWait()
{
int loopCounter = 0;
while (loopCounter < 10) 
{
  loopCounter = loopCounter + 1;
}
}
    /**
     * Each call builds a new Date for the moment of that call, so two calls give separate objects.
     */
    public java.util.Date currentDate()
{
return new java.util.Date();
}
    public java.util.Date timestamp()
{
return new java.util.Date();
}
}
