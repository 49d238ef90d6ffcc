/*
 * Holds standalone helpers that share no state: a method that throws a wrapped exception, two
 * clock comparisons that print one of three StringDecoder.get results, a static printer, two Date
 * factories and an empty loop.
 */
package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class ClockUtils {

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            // The RuntimeException carries the checked Exception as its cause, so no throws clause
            // is needed.
            throw new RuntimeException(e);
        }
    }

    public void checkClockJitter() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void checkClockOffset() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public static void printHeading(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date newDate() {
        // Each call allocates a new Date holding the time of the call, so two calls may differ by
        // a few milliseconds.
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // spin wait
        }
    }

}
