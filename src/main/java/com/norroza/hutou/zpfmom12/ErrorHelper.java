/*
 * Helper without fields that offers two wrapping throwers, a three-way clock comparison that
 * prints a message, two static printers, a ten-step counter, and a Date factory.
 */
package com.norroza.hutou.zpfmom12;

import StringKeys.StringDecoder;

public class ErrorHelper {

    /**
     * Always exits by throwing a RuntimeException whose cause is the checked Exception built just
     * before.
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
     * Reads t0, then reads the clock once per comparison. A second reading below t0 selects the
     * first message, a third reading equal to t0 the second, otherwise the third.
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
     * Same wrap-and-rethrow as rethrowError, so callers get an unchecked exception.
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
    public static void printWarning(String[] args)
{
System.out.println(StringDecoder.decode("", ""));
}
    /**
     * Ten increments from 0, with no result.
     */
    public void spinWait()
{
int spinner = 0;
while (spinner < 10) 
{
  spinner = spinner + 1;
}
}
    public java.util.Date currentDate()
{
    return new java.util.Date();
}
}
