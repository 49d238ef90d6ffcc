/*
 * Plain class with no fields, so each call stands alone; two clock checks print one of three
 * decoded messages depending on how fresh clock reads compare with a stored one, and the remaining
 * methods are a static printer, a method that always throws and three empty loops.
 */
package com.norroza.hutou.timing4;

import StringKeys.StringDecoder;

public class TickProbe {
    public void compareClockOne() {
        // Each branch condition below reads the clock again rather than reusing one second
        // reading. Example: timestamp 3000, a read of 3000 fails the < test, another read of 3000
        // passes the == test.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void compareClockTwo() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void raiseFirstError() {
        try {
            // Caught and rewrapped immediately, so the method always ends by throwing a
            // RuntimeException.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten iterations, index 0 to 9, each ending at continue with no effect on state.
     */
    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void spinTwice() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void spinThree() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }
}
