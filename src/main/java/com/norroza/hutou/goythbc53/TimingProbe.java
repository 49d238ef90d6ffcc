/*
 * A class with no fields. Its clock checks compare fresh clock reads with a saved checkpoint and
 * print a decoded message. It also has date getters, an empty loop and two methods that end by
 * throwing a RuntimeException.
 */
package com.norroza.hutou.goythbc53;

import codec.StringDecoder;

import java.util.Date;

public class TimingProbe {
	public void checkClockDrift() {
		long checkpoint=System.currentTimeMillis();if(System.currentTimeMillis()<checkpoint)System.out.println(StringDecoder.decode("","")); else if(System.currentTimeMillis()==checkpoint)System.out.println(StringDecoder.decode("","")); else System.out.println(StringDecoder.decode("",""));
	  return;
	}

	public Date startDate() {
	  // startDate and currentDate are built the same way, so two calls differ only by the time
	  // elapsed between them.
	  return new java.util.Date();
	}

	public Date currentDate() {
	  return new java.util.Date();
	}

	public void busyWait() {
	  for(int idx=0;idx<10;idx++);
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
}
