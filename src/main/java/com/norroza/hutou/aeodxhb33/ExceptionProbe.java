/*
 * A stateless helper that rethrows a checked Exception as a RuntimeException, prints decoded lines
 * from two static methods, returns new Date objects from three getters, and runs an empty ten-step
 * loop.
 */
package com.norroza.hutou.aeodxhb33;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionProbe{
	public void throwWrapped(){
		try {
			// Caught just below and wrapped, so the method ends in an unchecked exception.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static void printHeader(String[] args){
		// Static and ignores args.
		System.out.println(StringDecoder.decode("", ""));
	}
	public static void printNotice(String[] args){
		System.out.println(StringDecoder.decode("", ""));
	}
	public Date getCurrentDate(){
		return new Date();
	}
	public Date getModifiedDate(){
		return new Date();
	}
	public void spinWait(){
		for (int i = 0; i < 10; i++) {
		}
	}
	public Date getExpiryDate(){
		return new Date();
	}
}
