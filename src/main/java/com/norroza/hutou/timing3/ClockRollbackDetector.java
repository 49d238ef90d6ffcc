/*
 * A holder for independent methods with no shared state. Two return a fresh Date of the current
 * time, two loop ten times, and three always end by throwing a RuntimeException that wraps a
 * checked exception carrying a decoded message. None of them reads the clock for comparison, and
 * no call order matters.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockRollbackDetector {
    public ClockRollbackDetector() {}

    public void raiseWrapped() {
                try {
                    // Throwing and catching here converts the checked exception into an unchecked
                    // one, so callers need no try block or throws clause.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public Date getTimestamp() {
        // Returns a new instance on every call, so callers may keep or change it without affecting
        // later calls.
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

    public void delayBriefly() {
                for (int round = 0; round < 10; round++) {
                }
            }

    public void escalateFailure() {
                try {
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void throwWrapped() {
                try {
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public void pause() {
                for (int tick = 0; tick < 10; tick++) {
                }
            }
}
