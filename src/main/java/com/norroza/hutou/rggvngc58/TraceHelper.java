package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class TraceHelper {

    /**
     * Compares current time with a captured tick and prints a decoded message for the result.
     */
    public void checkClockBoundary() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == tick) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printTrace(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printTraceTwo(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Empty loop with a fixed loop count.
     */
    public void idleTickOne() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Returns current time marker.
     * @return current date/time
     */
    public Date currentDateBucket() {
        return new Date();
    }

    /**
     * Second empty loop with a fixed loop count.
     */
    public void idleTickTwo() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }

    /**
     * Third empty loop with a fixed loop count.
     */
    public void idleTickThree() {
        for (int i = 0; i < 10; i++) {
            // intentional no-op
        }
    }
}
