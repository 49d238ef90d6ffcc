/*
 * A class of independent methods with no shared fields. Two read the clock once, then print one of
 * three decoded messages depending on fresh readings. Three always throw a RuntimeException around
 * a checked exception carrying a decoded message. The remaining methods return the current Date or
 * loop ten times. No call order is needed.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeGuard {
    public TimeGuard() {}

    public void throwWrappedError() {
                try {
                    // Since the catch follows immediately, the checked exception never leaves the
                    // method; only its RuntimeException wrapper does.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public Date getStartDate() {
        return new Date();
    }

    public void checkClockDrift() {
                // With t1 at 3000, a first fresh reading of 3001 skips the first test. A second of
                // 3001 skips the equals test, and the else branch prints the third message.
                final long t1 = System.currentTimeMillis();

                if (System.currentTimeMillis() < t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void checkClockSkew() {
                // Identical logic to checkClockDrift, each with its own local t1, so the two calls
                // share nothing.
                final long t1 = System.currentTimeMillis();

                if (System.currentTimeMillis() < t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else if (System.currentTimeMillis() == t1) {
                    System.out.println(StringDecoder.decode("",""));
                } else {
                    System.out.println(StringDecoder.decode("",""));
                }
            }

    public void pause() {
                for (int stagger = 0; stagger < 10; stagger++) {
                }
            }

    public void raiseWrapped() {
                try {
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void raiseFailure() {
                try {
                    // Same pattern as raiseWrapped, and it always throws.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }
}
