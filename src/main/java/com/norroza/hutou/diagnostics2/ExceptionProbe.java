/*
 * Stateless helpers with no calls between them: two always throw a RuntimeException around a
 * checked Exception, two print one of three decoded lines based on successive clock readings, one
 * static method prints a decoded line, and two run an empty loop.
 */
package com.norroza.hutou.diagnostics2;

import decoding.StringDecoder;

public class ExceptionProbe {

	public void throwWrappedException() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void logClockComparison() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode("", ""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode("", ""));
		} else {
			System.out.println(StringDecoder.decode("", ""));
		}
	}

	public void raiseWrappedError() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode("", ""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode("", ""));
		} else {
			System.out.println(StringDecoder.decode("", ""));
		}
	}

	/**
	 * The args parameter is ignored, so every call writes the same decoded line to standard
	 * output.
	 */
	public static void printMessage(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public void spinWait() {
		for (int i = 0; i < 10; i ++) { }
	}

	public void pauseBriefly() {
		for (int i = 0; i < 10; i ++) { }
	}
}
