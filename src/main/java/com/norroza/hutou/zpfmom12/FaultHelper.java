/*
 * Helper without fields. Two methods print a message chosen by comparing fresh clock readings with
 * a start time, one throws a wrapped exception, three count a local to ten, and one returns a new
 * Date.
 */
package com.norroza.hutou.zpfmom12;

import StringKeys.StringDecoder;

public class FaultHelper {

    /**
     * The else-if form still calls currentTimeMillis separately in each condition. With start=2000
     * and reads of 2001 and then 2001, neither test matches and the last branch prints.
     */
    public void compareTimes()
{
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start)
    {
        System.out.println(StringDecoder.decode("", ""));
    }
    else if (System.currentTimeMillis() == start)
    {
        System.out.println(StringDecoder.decode("", ""));
    }
    else
    {
        System.out.println(StringDecoder.decode("", ""));
    }
}
    /**
     * Always throws, wrapping the checked Exception as the cause of a RuntimeException.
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
     * Same three-way check as compareTimes, with a fresh reading in each condition.
     */
    public void verifyClockOrder()
{
long start = System.currentTimeMillis();
if (System.currentTimeMillis() < start)
{
System.out.println(StringDecoder.decode("", ""));
}
else if (System.currentTimeMillis() == start)
{
System.out.println(StringDecoder.decode("", ""));
}
else
{
System.out.println(StringDecoder.decode("", ""));
}
}
    public void spinWait()
{
int spinner = 0;
while (spinner < 10) 
{
  spinner++;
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
    public java.util.Date currentDate()
{
    return new java.util.Date();
}
    /**
     * Loop ends when idx reaches 10, after ten passes.
     */
    public void idleLoop()
{
    int idx = 0;
    while (idx < 10)
    {
        idx = idx + 1;
    }
}
}
