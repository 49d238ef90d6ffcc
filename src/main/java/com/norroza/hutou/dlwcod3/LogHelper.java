/*
 * Field-free helper offering three static single-line printers, an unchecked-exception thrower, a
 * Date factory and two empty loops, none of which depends on another.
 */
package com.norroza.hutou.dlwcod3;

import StringKeys.StringDecoder;

import java.util.Date;

public class LogHelper {

	/**
	 * The argument is not read; the StringDecoder.de result goes to standard output via
	 * System.out.
	 */
	public static void printStatus(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public void raiseError() {
		try {
			throw new Exception(StringDecoder.de("", ""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printMessage(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public static void printNotice(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		return;
	}

	public Date newDate() {
		return new Date();
	}

	public void spinWait() {
		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		return;
	}
}
