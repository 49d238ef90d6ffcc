/*
 * Plain class with no Android ties or fields: an empty counting loop, a clock comparison that
 * prints, two fresh-Date getters and three methods that each end by throwing RuntimeException.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class FailingDateSource {

	public void spinCounterOne() {
			for (int i = 0; i < 10; i++) {
			}
		}
		public void compareClockOne() {
				long millisBefore = System.currentTimeMillis();
				// System.currentTimeMillis follows the wall clock, so this branch can run if the
				// system clock is set back between the two reads.
				if (System.currentTimeMillis() < millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else if (System.currentTimeMillis() == millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else {
					System.out.println(StringDecoder.decode("",""));
				}
			}
		    public java.util.Date getTodayDate() {
					return new java.util.Date();
				}
			 public java.util.Date getCurrentDate() {
					return new java.util.Date();
				}
			 public void throwWrappedException() {
					try {
				       throw new Exception(StringDecoder.decode("",""));
					} catch (Exception e) {
					    // Wrapping keeps the checked exception as the cause, so callers need no
					    // throws clause yet can still reach it through getCause.
					    throw new RuntimeException(e);
					}
			    }
			 public void throwWrappedError() {
					try {
				       throw new Exception(StringDecoder.decode("",""));
					} catch (Exception e) {
					    throw new RuntimeException(e);
					}
			    }
			 public void throwWrappedFailure() {
					try {
				       throw new Exception(StringDecoder.decode("",""));
					} catch (Exception e) {
					    throw new RuntimeException(e);
					}
			    }
}
