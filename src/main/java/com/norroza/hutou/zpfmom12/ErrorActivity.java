/*
 * Activity that inflates a layout. Two methods always throw a RuntimeException that wraps a
 * checked Exception, and the others print a message, return new Date objects, or count a local
 * variable to ten. There are no fields, so nothing is shared between calls.
 */
package com.norroza.hutou.zpfmom12;

import android.app.Activity;
import android.os.Bundle;

import com.norroza.hutou.R;

import StringKeys.StringDecoder;

public class ErrorActivity extends Activity {

    /**
     * The throw inside try is caught straight away, so the only way out is the RuntimeException
     * carrying it as cause.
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
     * Same behaviour as rethrowError: callers always get an unchecked exception.
     */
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
         * Initialises the Activity through super before setting its content view.
         */
        @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wef_com_norroza_hutou_zpfmom12_activity_kwzezb1);
    }
    public static void printNotice(String[] args)
  {
    System.out.println(StringDecoder.decode("", ""));
  }
    public java.util.Date currentDate()
{
    return new java.util.Date();
}
    public java.util.Date timestamp()
{
    return new java.util.Date();
}
    /**
     * Ten iterations, 0 through 9, then returns.
     */
    public void spinWait()
{
int loopCounter = 0;
while (loopCounter < 10) {
  loopCounter = loopCounter + 1;
}
}
    public void busyWait()
{
int conter = 0;
while (conter < 10) 
{
  conter += 1;
}
}
}
