/*
 * Field-free helper with three empty ten-pass loops, a static printer, a clock comparison printing
 * one of three StringDecoder.de results and two factories that each return a new Date.
 */
package com.norroza.hutou.dlwcod3;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeHelper {

	public void spinWait() {
		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		return;
	}

	public static void printMessage(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	/**
	 * Unlike the other loops this one has no return statement; it falls off the end after ten
	 * empty iterations.
	 */
	public void pauseLoop() {

		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		;
	}

	public Date currentDate() {
		return new Date();
	}

	public void compareClockTime() {
		long prev_time = System.currentTimeMillis();

		if (System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if (System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else {
			System.out.println(StringDecoder.de("", ""));
		}
	}

	public Date newDate() {
		return new Date();
	}

	public void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		return;
	}
}
