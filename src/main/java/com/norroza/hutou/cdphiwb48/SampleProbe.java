/*
 * A fieldless class with standalone methods: two identical clock comparisons that print one of
 * three decoded messages, a method that never returns normally, two empty ten-step loops, a static
 * printer and a Date factory.
 */
package com.norroza.hutou.cdphiwb48;

import StringKeys.StringDecoder;

import java.util.Date;

public class SampleProbe {
    /**
     * Each condition calls currentTimeMillis again, so the branch follows the later readings
     * rather than one fixed value.
     */
    public void checkClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Either decode throws or the new Exception does; in both cases the catch wraps it in a
     * RuntimeException.
     */
    public void failNow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void verifyClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Returns a new Date holding the current wall-clock millisecond.
     */
    public Date todayDate() {
        return new Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
