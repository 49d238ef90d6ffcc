/*
 * A plain class with no fields, whose methods each run on their own. It has a Date getter, a
 * static printer, two identical clock comparisons, two empty ten-step loops, and a method that
 * turns a checked Exception into an unchecked one.
 */
package com.norroza.hutou.wclgzx23;

import StringKeys.StringDecoder;

import java.util.Date;

public class Diagnostics {
    public Date currentDate() {
        return new java.util.Date();
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.lookup("", ""));
    }

    public void checkClock() {
        // start is fixed once, but each condition reads the clock anew, so the equality test
        // compares against a later read than the less-than test.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else {
            System.out.println(StringDecoder.lookup("", ""));
        }
    }

    public void checkClockRepeat() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.lookup("", ""));
        } else {
            System.out.println(StringDecoder.lookup("", ""));
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void throwWrapped() {
        try {
            // Wrapping in RuntimeException lets the method throw without a throws clause, and
            // callers get the first Exception back as the cause.
            throw new Exception(StringDecoder.lookup("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
