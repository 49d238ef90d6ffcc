/*
 * Stateless helper class mixing date getters, a static print that ignores its argument, an empty
 * ten-step loop, two identical clock comparisons and a method that throws unchecked.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

import java.util.Date;

public class MixedUtils {

	public Date getTodayDate() {
		return new Date();
	}
	public Date getCurrentDate() {
		return new Date();
	}
	public void spinCounterOne() {
			for (int i = 0; i < 10; i++) {
			}
		}
	public static void printGreeting(String[] args) {
	    System.out.println(StringDecoder.decode("",""));
		}
	public void compareClockOne() {
				long millisBefore = System.currentTimeMillis();
				// The equal case needs two reads to land in the same millisecond as millisBefore;
				// the second read happens only if the first was not smaller.
				if (System.currentTimeMillis() < millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else if (System.currentTimeMillis() == millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else {
					System.out.println(StringDecoder.decode("",""));
				}
			}
	  public void compareClockTwo() {
				long millisBefore = System.currentTimeMillis();
				if (System.currentTimeMillis() < millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else if (System.currentTimeMillis() == millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else {
					System.out.println(StringDecoder.decode("",""));
				}
			}
		 public void throwWrappedException() {
				try {
			       throw new Exception(StringDecoder.decode("",""));
				} catch (Exception e) {
				    // RuntimeException(e) keeps e as the cause, so the message built by decode
				    // stays reachable.
				    throw new RuntimeException(e);
				}
		    }
}
