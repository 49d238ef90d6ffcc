/*
 * A plain helper class with no state. Three methods compare a clock snapshot with later readings
 * and print one of three decoded messages, one wraps a checked Exception in a RuntimeException,
 * one returns the current Date, and two run empty ten-step loops. Nothing links the calls, so
 * their order does not matter.
 */
package com.norroza.hutou.aeodxhb33;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockUtil{
	public void printClockSkew(){
		long checkpoint = System.currentTimeMillis();
		// Only a backward clock step between the snapshot and this read enters this branch. The
		// else-if reads the clock a third time, so equality is tested against a newer value.
		if(System.currentTimeMillis()<checkpoint) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==checkpoint) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public void printClockCheck(){
		long mark = System.currentTimeMillis();
		if(System.currentTimeMillis()<mark) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==mark) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public void printClockDrift(){
		long before = System.currentTimeMillis();
		if(System.currentTimeMillis()<before) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==before) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public void throwWrapped(){
		try {
			// The catch turns this checked exception into an unchecked one and keeps it as the
			// cause.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public void spinWait(){
		// Ten empty iterations with no effect.
		for (int i = 0; i < 10; i++) {
		}
	}
	public void pauseBriefly(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
