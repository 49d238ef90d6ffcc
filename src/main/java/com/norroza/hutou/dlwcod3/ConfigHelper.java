/*
 * Plain helper with no fields: two methods compare fresh clock readings against a saved one and
 * print one of three StringDecoder.de results, three static printers write one line each, and two
 * methods spin through ten empty iterations.
 */
package com.norroza.hutou.dlwcod3;

import StringKeys.StringDecoder;

public class ConfigHelper {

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

	/**
	 * The array argument is not read here, so a null or empty array prints the same line.
	 */
	public static void printNotice(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// do nothing
		}
		return;
	}

	public static void printMessage(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}

	public static void printStatus(String[] ss) {
		System.out.println(StringDecoder.de("", ""));
	}


	public void spinWait() {
		for(int i=0;i<10;i++) {
			//do nothing
		}
		 return;
	}

	
}
