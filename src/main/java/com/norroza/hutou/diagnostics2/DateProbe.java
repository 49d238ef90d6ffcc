/*
 * Stateless helpers that throw a wrapped exception, print a line chosen by comparing the wall
 * clock with itself, print a decoded line, return the current time or run an empty loop; no method
 * calls another.
 */
package com.norroza.hutou.diagnostics2;

import decoding.StringDecoder;

import java.util.Date;

public class DateProbe {

	public void failWithException() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			// Wrapping turns the checked Exception into an unchecked one, so callers need no
			// throws clause, but every call ends in a RuntimeException whose cause holds the
			// decoded message.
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

	public static void printBanner(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public Date getCurrentDate() {
		return new Date();
	}

	public Date getTimestamp() {
		return new Date();
	}

	public void spinWait() {
		for (int i = 0; i < 10; i ++) { }
	}
}
