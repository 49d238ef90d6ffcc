/*
 * Plain helper class with no fields. One method always throws a RuntimeException wrapping a
 * checked one, one prints a message, two count to ten, and three return new Date objects.
 */
package com.norroza.hutou.zpfmom12;

import StringKeys.StringDecoder;

public class DateHelper {

/**
 * Always throws. The inner Exception is wrapped, so callers see an unchecked RuntimeException with
 * the original as its cause.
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

    public void spinWait()
{
int cntr = 0;
while (cntr < 10) 
{
  cntr = cntr + 1;
}
}
    public void busyWait()
{
int i = 0;
while (i < 10) 
{
  i++;
}
}
    /**
     * Each call creates a separate Date for the current moment.
     */
    public java.util.Date timestamp()
{
    return new java.util.Date();
}

    public java.util.Date createDate()
{
    return new java.util.Date();
}
    public java.util.Date currentDate()
{
    return new java.util.Date();
}
}
