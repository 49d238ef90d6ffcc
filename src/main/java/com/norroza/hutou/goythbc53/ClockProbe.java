/*
 * A plain class, not an activity, with no fields, so instances carry no state. It holds clock
 * checks that print a decoded message chosen by comparing fresh clock reads, two methods that end
 * in an unchecked exception, empty loops and a date getter.
 */
package com.norroza.hutou.goythbc53;

import codec.StringDecoder;

import java.util.Date;

public class ClockProbe {
	public void checkClockDrift() {
		// A clock that steps back between reads selects the first message. A clock that has not
		// moved selects the second.
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void verifyClockOrder() {
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public void throwWrappedError() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	public void throwWrappedFailure() {
	  try {throw new Exception(StringDecoder.decode("",""));}catch(Exception e) {throw new RuntimeException(e);}
	}

	public void spinDelay() {
  for(int idx=0;idx<10;idx++);
	}

	public Date currentDate() {
  return new java.util.Date();
	}

	public void pauseBriefly() {
	  for(int idx=0;idx<10;idx++);
	}
}
