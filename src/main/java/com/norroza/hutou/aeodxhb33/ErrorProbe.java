/*
 * A stateless helper class. Two methods raise a checked Exception and rethrow it inside a
 * RuntimeException, one prints one of three decoded messages by comparing clock readings, one
 * static method prints a decoded line, and three getters each return a new Date for the moment of
 * the call.
 */
package com.norroza.hutou.aeodxhb33;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorProbe{
	//Wraps a checked exception as a runtime error.
	public void throwWrapped(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Same shape as throwWrapped: the checked exception becomes the cause of the RuntimeException
	 * that leaves the method.
	 */
	public void throwNested(){
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	//Reads system time and reports ahead, behind, or equal.
	public void printClockState(){
		long msRight = System.currentTimeMillis();
		// Enters only if the clock stepped back since the snapshot; a tie or a later reading falls
		// through to the next comparison, which reads the clock again.
		if(System.currentTimeMillis()<msRight) System.out.println(StringDecoder.decode("", ""));
		else if(System.currentTimeMillis()==msRight) System.out.println(StringDecoder.decode("", ""));
		else System.out.println(StringDecoder.decode("", ""));
	}
	public static void printBanner(String[] args){
		// Ignores args; prints one decoded line.
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public Date getCreationDate(){
		// A new Date for the call moment, the same as the other two getters.
		return new Date();
	}
	public Date getExpiryDate(){
		return new Date();
	}
}
