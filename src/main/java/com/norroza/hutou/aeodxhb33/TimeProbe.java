/*
 * A stateless helper that compares a clock snapshot with later readings and prints one of three
 * decoded messages. It also has a wrapper that rethrows a checked Exception as a RuntimeException,
 * a static printer, two getters that return a new Date, and two empty ten-step loops.
 */
package com.norroza.hutou.aeodxhb33;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeProbe{
	public void printClockState(){
		// Snapshot 4000 with a second read of 4000 skips the first branch. A third read of 4000
		// prints the equality message.
		long msRight = System.currentTimeMillis();
		if(System.currentTimeMillis()<msRight) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==msRight) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public void throwWrapped(){
		try {
			// Caught just below and rethrown as the cause of a RuntimeException.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void printBanner(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		// A new Date for the call moment.
		return new Date();
	}
	public void spinWait(){
		for (int i = 0; i < 10; i++) {
		}
	}
	public Date getCreationDate(){
		return new Date();
	}
	public void pauseBriefly(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
