/*
 * Groups three methods that always fail with a RuntimeException wrapping a checked Exception, and
 * one clock check that prints one of three messages. It also has a static print method, a method
 * returning the current time as a Date, and a method that does nothing visible. None of them keep
 * state.
 */
package com.norroza.hutou.demo;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorTimer {

    public void throwAndWrap() {
        try {
            // The throw is always caught by the catch just below, so every call ends with the
            // wrapping RuntimeException and getCause() returns this Exception.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            // Same pattern as throwAndWrap; no path returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        // Each test reads the clock again. With start 70, reads of 70 then 70 print the second
        // message, and reads of 70 then 71 print the third.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        // A new Date per call, holding the time at which the call runs.
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
