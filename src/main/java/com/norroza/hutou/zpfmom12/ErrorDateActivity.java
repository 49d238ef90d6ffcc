/*
 * Activity that inflates a layout. Two methods always throw a RuntimeException wrapping a checked
 * Exception, and the others print a decoded message, count a local to ten, or return new Date
 * objects. No fields exist, so the methods are independent of each other.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ErrorDateActivity extends Activity {

    /**
     * Throws and catches a checked Exception, then rethrows it wrapped, so the method always exits
     * with a RuntimeException.
     */
    public void rethrowError()
    {
        try
        {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
        /**
         * super.onCreate runs before setContentView inflates the layout.
         */
        @Override
    public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_ovhjgg6);
  }
    public void failWithException()
    {
        try
        {
            throw new Exception(StringDecoder.decode("", ""));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    /**
     * Static, ignores args, and prints one line.
     */
    public static void printNotice(String[] args)
{
System.out.println(StringDecoder.decode("", ""));
}
    /**
     * Counts i from 0 until it reaches 10.
     */
    public void spinWait()
{
int i = 0;
while (i < 10) {
  i = i + 1;
}
}
    public java.util.Date currentDate()
{
    return new java.util.Date();
}
    /**
     * Each call returns a separate, newly built Date.
     */
    public java.util.Date timestamp()
{
    return new java.util.Date();
}
    public void busyWait()
  {
    int cntr = 0;
    while (cntr < 10)
    {
      cntr = cntr + 1;
    }
  }
}
