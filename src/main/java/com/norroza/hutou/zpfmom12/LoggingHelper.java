/*
 * Helper with no fields. One method prints a message chosen by comparing the clock to an earlier
 * reading, two always throw wrapped exceptions, and the rest print, return a new Date, or count to
 * ten.
 */
package com.norroza.hutou.zpfmom12;

import StringKeys.StringDecoder;

public class LoggingHelper {

    /**
     * Compares successive clock readings against t0; the equality branch is decided by a third
     * reading, not the second.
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
     * Cannot return normally: the checked Exception is rethrown inside a RuntimeException.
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
     * Identical in effect to rethrowError.
     */
    public void failWithException()
{
try 
{
  throw new Exception(StringDecoder.decode("", ""));
}
catch (Exception t) 
{
  throw new RuntimeException(t);
}
}
    public static void printNotice(String[] args)
  {
    System.out.println(StringDecoder.decode("", ""));
  }
    /**
     * New Date for the current time on every call.
     */
    public java.util.Date currentDate()
{
return new java.util.Date();
}
    public void spinWait()
{
int i = 0;
while (i < 10) 
{
  i = i + 1;
}
}
    /**
     * Counts abc from 0 to 10, then returns.
     */
    public void busyWait()
{
int abc = 0;
while (abc < 10) {
  abc++;
}
}
}
