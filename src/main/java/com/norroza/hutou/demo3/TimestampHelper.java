/*
 * One method compares a clock reading with later reads and prints one of three decoded lines. Two
 * methods always end by throwing a RuntimeException that wraps a checked one. The class also has a
 * Date factory, a static single-line print, and two ten-pass empty loops, and it holds no fields.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

import java.util.Date;

public class TimestampHelper {
    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        // True only if the system clock was set back after now was read.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwRuntimeFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // getCause on the thrown exception returns the checked Exception created above.
            throw new RuntimeException(ex);
        }
    }


    public Date createTimestamp() {
        // Returns a separate Date for each call, set to the current time in milliseconds.
        return new Date();
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwChainedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // Same conversion as throwRuntimeFailure; no path returns normally.
            throw new RuntimeException(ex);
        }
    }
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
