/*
 * Stateless class of four identical clock-comparison methods and three ten-step loops with empty
 * bodies; each comparison prints one decoded message chosen by how the clock moved.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class TimingUtils {

	public void compareClockOne() {
		// Only this first read is stored; the later tests call the clock again rather than reusing
		// one second value.
		long millisBefore = System.currentTimeMillis();
		// Backward movement is possible because currentTimeMillis follows the adjustable system
		// clock.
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
	public void compareClockThree() {
				long millisBefore = System.currentTimeMillis();
				if (System.currentTimeMillis() < millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else if (System.currentTimeMillis() == millisBefore) {
					System.out.println(StringDecoder.decode("",""));
				} else {
					System.out.println(StringDecoder.decode("",""));
				}
			}
	public void compareClockFour() {
						long millisBefore = System.currentTimeMillis();
						if (System.currentTimeMillis() < millisBefore) {
							System.out.println(StringDecoder.decode("",""));
						} else if (System.currentTimeMillis() == millisBefore) {
							System.out.println(StringDecoder.decode("",""));
						} else {
							System.out.println(StringDecoder.decode("",""));
						}
					}
	public void spinCounterOne() {
			// The loop body is empty, so the only effect is i counting from 0 to 9 before the
			// method returns.
			for (int i = 0; i < 10; i++) {
			}
		}
	 public void spinCounterTwo() {
				for (int i = 0; i < 10; i++) {
				}
			}
	  public void spinCounterThree() {
			for (int i = 0; i < 10; i++) {
			}
		}
}
