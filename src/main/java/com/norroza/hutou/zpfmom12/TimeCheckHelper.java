/*
 * Helper with no fields. It prints a message chosen by comparing clock readings, throws a wrapped
 * exception, prints a fixed message, returns new Date objects, and counts a local to ten.
 */
package com.norroza.hutou.zpfmom12;

import StringKeys.StringDecoder;

public class TimeCheckHelper {

    /**
     * With t0=10 and later reads of 9, the first branch prints; reads of 10 then 10 print the
     * second; otherwise the third.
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
     * Always throws a RuntimeException that wraps the checked Exception created inside try.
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
     * Like currentDate and timestamp, each call returns its own new Date.
     */
    public java.util.Date createDate()
{
    return new java.util.Date();
}
    /**
     * Ten passes, counter going from 0 to 10.
     */
    public void spinWait()
{
int counter = 0;
while (counter < 10) 
{
  counter = counter + 1;
}
}
}
