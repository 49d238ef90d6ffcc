/*
 * Combines two clock checks, one throwing method, three date getters and an empty loop, all
 * independent and stateless. The clock checks compare later reads of the system clock to a start
 * read and print one of three decoded strings. throwFirst converts a checked exception into an
 * unchecked one, and each date getter returns a new Date for the instant it is called.
 */
package com.norroza.hutou.misc;

import StringKeys.StringDecoder;

import java.util.Date;

public class Scheduler {
    public void checkClockFirst() {
        // With start 300, a second read of 299 selects the first branch; otherwise a third read of
        // 300 selects the second and 301 the last.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void checkClockSecond() {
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
     * Never returns; callers see a RuntimeException with the original exception as its cause.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns a fresh Date per call; two calls may differ by the elapsed milliseconds.
     */
    public Date currentDate() {
        return new Date();
    }
    public Date currentDateSecond() {
        return new Date();
    }
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }
    public Date currentDateThird() {
        return new Date();
    }
}
