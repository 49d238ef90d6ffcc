package com.norroza.hutou.rggvngc58;

import StringKeys.StringDecoder;

import java.util.Date;

public class DriftHelper {

    /**
     * Compares current time to a seed reading and prints a decoded message for the result.
     */
    public void checkClockDrift() {
        long seed = System.currentTimeMillis();
        if (System.currentTimeMillis() < seed) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == seed) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Compares current time to a seed reading and prints a decoded message for the result.
     */
    public void checkClockJitter() {
        long seed = System.currentTimeMillis();
        if (System.currentTimeMillis() < seed) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == seed) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Wraps and throws a runtime exception.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares current time to a seed reading and prints a decoded message for the result.
     */
    public void checkClockSkewRate() {
        long seed = System.currentTimeMillis();
        if (System.currentTimeMillis() < seed) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == seed) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Prints a decoded line.
     * @param args ignored
     */
    public static void printLogLine(final String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Idle loop with constant iterations.
     */
    public void idleRounds() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Returns a timestamp marker.
     * @return current date/time
     */
    public Date currentDateStamp() {
        return new Date();
    }
}
