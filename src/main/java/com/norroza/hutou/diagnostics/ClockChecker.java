/*
 * Prints one of three decoded messages depending on how later wall-clock readings compare with a
 * first one, with two identical methods doing this. It also has a wrapped-exception thrower,
 * static printers that ignore their arguments, an empty loop and a current-date getter, and
 * nothing is kept between calls.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockChecker  {
    public void reportClockOrder() {
        long t1 = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test compares a third reading and
        // not the one just tested. With t1 = 1000, a second read of 1000 passes this test and a
        // third read of 1001 sends control to the last branch. This first branch runs only if the
        // wall clock is set back between reads.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        // Same three-way comparison as reportClockOrder, with only the variable name changed.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinDelay() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Each call returns a new Date holding the moment of the call to the millisecond.
     */
    public Date currentDate() {
        return new Date();
    }
}
