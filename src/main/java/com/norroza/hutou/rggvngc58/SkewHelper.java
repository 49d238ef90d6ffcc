package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class SkewHelper {

    /**
     * Compares current time against a base and prints a decoded message for the result.
     */
    public void checkClockSkew() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printBanner(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Idle loop with constant iterations.
     */
    public void idleCycle() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Returns a timestamp marker.
     * @return current date/time
     */
    public Date currentTimestamp() {
        return new Date();
    }

    /**
     * Second idle placeholder.
     */
    public void pauseCycle() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Third idle placeholder.
     */
    public void waitCycle() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentTimeValue() {
        return new Date();
    }
}
