/*
 * A stateless helper whose two clock methods take a snapshot and print one of three decoded
 * messages, depending on whether a later reading is earlier, equal or later. It also has a wrapper
 * that rethrows a checked Exception as a RuntimeException, a static printer, a current-Date getter
 * and two empty ten-step loops.
 */
package com.norroza.hutou.aeodxhb33;

import StringKeys.StringDecoder;

import java.util.Date;

public class DelayUtil{
	public void printClockState(){
		// Holds the first clock reading, not a duration; the branches compare fresh readings
		// against it.
		long delay = System.currentTimeMillis();
		if(System.currentTimeMillis()<delay) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==delay) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public void printClockStatus(){
		long milis = System.currentTimeMillis();
		if(System.currentTimeMillis()<milis) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==milis) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public void throwWrapped(){
		try {
			// Caught at once below and rethrown inside a RuntimeException with this exception as
			// its cause.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void printBanner(String[] args){
		// Ignores args and prints a single decoded line.
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public void spinWait(){
		// Ten empty iterations that return without effect.
		for (int i = 0; i < 10; i++) {
		}
	}
	public void pauseBriefly(){
		for (int i = 0; i < 10; i++) {
		}
	}
}
