/*
 * Two methods always throw a RuntimeException wrapping a checked Exception, and two clock checks
 * print one of three messages from fresh clock readings. One method returns the current time as a
 * Date, and two methods run counting loops. The class has no fields, so the methods can be called
 * in any order.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimingProbe {

    public void throwAndWrap() {
        try {
            // The exception thrown here is always caught below and rewrapped, so callers get an
            // unchecked exception whose cause is this one.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockDrift() {
        // Each test takes a new reading. With t1 = 40, reads of 39 print the first message, 40
        // then 40 the second, and 40 then 41 the third.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void rethrowWrapped() {
        try {
            // Same throw-and-wrap as throwAndWrap; the method never completes normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        // A new Date per call, so later calls return later or equal times unless the wall clock is
        // set back.
        return new Date();
    }

    public void checkClockSkew() {
        // Same three-way comparison as checkClockDrift, using s1 as the first reading.
        long s1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < s1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == s1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
