/*
 * Helper with no fields. Two methods print one of three messages by comparing later clock readings
 * against an earlier one, one throws a wrapped exception, and the rest print, count a local
 * variable to ten, or return a new Date.
 */
package com.norroza.hutou.zpfmom12;

import StringKeys.StringDecoder;

public class DebugHelper {

    /**
     * Takes t0 and then reads the clock afresh for each test. For example, with t0=500 and later
     * reads of 500 and 500, neither "less" nor "greater" applies and the middle message prints.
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
     * Never returns normally. The checked Exception is wrapped in a RuntimeException that keeps it
     * as the cause.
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
     * Same logic as compareTimes, again with independent readings in each condition.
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
    /**
     * Increments a local from 0 until it reaches 10.
     */
    public void spinWait()
{
int counter = 0;
while (counter < 10) 
{
  counter = counter + 1;
}
}
    /**
     * Returns a new Date for the time of the call.
     */
    public java.util.Date currentDate()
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
