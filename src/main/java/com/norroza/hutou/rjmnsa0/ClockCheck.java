/*
 * A plain helper with no state. Two methods compare successive wall-clock readings and print one
 * of three strings from StringDecoder.decode, and two always end by throwing an unchecked
 * exception. The rest build a Date or run a short empty loop. Nothing is shared, so calls may come
 * in any order.
 */
package com.norroza.hutou.rjmnsa0;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockCheck {

    /**
     * Back-to-back millisecond reads usually give the same value, so the middle branch is common;
     * the first branch runs only when the clock is set back between reads.
     */
    public void checkClockOrder() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The checked Exception is caught at once and rethrown wrapped as a RuntimeException, so the
     * method declares no throws clause and never returns normally; callers get the original
     * through getCause().
     */
    public void throwWrapped() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long measuredTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < measuredTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == measuredTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedError() {
        try {
            // 故意抛异常
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call gives a new Date holding the current time.
     */
    public Date currentDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

}
