/*
 * Groups four methods that each wrap a checked Exception carrying StringDecoder.de text into a
 * RuntimeException and throw it, plus a static printer, a ten-pass empty loop and a clock
 * comparison; there are no fields, so calls need no order.
 */
package com.norroza.hutou.dlwcod3;

import StringKeys.StringDecoder;

public class ErrorHelper {

	public static void printMessage(String[] ss)
	{
		System.out.println(StringDecoder.de("", ""));
	}


	public void raiseError() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * No time passes beyond ten empty loop iterations; the thread is not suspended.
	 */
	public void sleepFor() {

		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}

	/**
	 * Callers must catch RuntimeException; getCause() returns the wrapped Exception holding the
	 * StringDecoder.de message.
	 */
	public void raiseFatal() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseFailure() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	public void raiseException() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	public void compareClockTime() {
		long prev_time = System.currentTimeMillis();

		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}


}
