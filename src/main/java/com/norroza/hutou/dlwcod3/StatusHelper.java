/*
 * Stateless helper built around four identical clock checks, each saving one reading, comparing
 * two later readings against it and printing one of three StringDecoder.de results, plus three
 * ten-pass empty loops; no method calls another.
 */
package com.norroza.hutou.dlwcod3;

import StringKeys.StringDecoder;

public class StatusHelper {

	public void compareClockTime() {
		long prev_time = System.currentTimeMillis();
		// With prev_time 2000, a first re-read of 1999 after a clock step back prints here; a
		// re-read of 2000 moves on to the equality test, which reads the clock yet again.
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}

	public void checkClockOrder() {
		long prev_time = System.currentTimeMillis();
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}

	public void verifyClockTime() {
		long prev_time = System.currentTimeMillis();
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}

	public void idleLoop() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}

	public void spinWait() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}
	/**
	 * Its body matches verifyClockTime, so a change to one check's messages does not carry over to
	 * the others.
	 */
	public void logClockTime() {
		long prev_time = System.currentTimeMillis();
		if(System.currentTimeMillis() < prev_time) {
			System.out.println(StringDecoder.de("", ""));
		} else if(System.currentTimeMillis() == prev_time) {
			System.out.println(StringDecoder.de("", ""));
		}  else {
			System.out.println(StringDecoder.de("", ""));
		}
	}
	public void pauseLoop() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}
}
