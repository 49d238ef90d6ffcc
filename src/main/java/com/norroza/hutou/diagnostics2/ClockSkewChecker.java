/*
 * Holds stateless, independent helpers: one always throws an unchecked exception, one prints a
 * line picked by comparing clock readings, static ones print a decoded line, and others spin
 * briefly or return the current time.
 */
package com.norroza.hutou.diagnostics2;

import decoding.StringDecoder;

import java.util.Date;

public class ClockSkewChecker {

	public void wrapAndThrow() {
		try {
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void logClockComparison() {
		long start = System.currentTimeMillis();
		// Each condition reads the clock afresh, so a start of 1000 followed by reads of 1000 and
		// then 1001 reaches the last branch.
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode("", ""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode("", ""));
		} else {
			System.out.println(StringDecoder.decode("", ""));
		}
	}

	public static void printStatus(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public static void printNotice(String[] args) {
		System.out.println(StringDecoder.decode("", ""));
	}

	public void spinWait() {
		for (int i = 0; i < 10; i ++) { }
	}

	public void pauseBriefly() {
		for (int i = 0; i < 10; i ++) { }
	}

	public Date getCurrentDate() {
		return new Date();
	}
}
