/*
 * Groups fields-free helpers that run in any order. Three methods read the clock repeatedly and
 * print one of three decoded messages. Two methods never return normally because they throw a
 * RuntimeException around a checked cause. The last two print a decoded line and return the
 * current Date.
 */
package com.norroza.hutou.diagnostics;

import codec.StringDecoder;

import java.util.Date;

public class ErrorThrower {
    /**
     * Each clock method stores one reading and compares it with fresh reads, so the outcome
     * depends on timing and not on input.
     */
    public void checkClockSkew() {
        long reading = System.currentTimeMillis();
        // The first branch needs the second read to be earlier than the first, which happens only
        // if the wall clock steps back.
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Uses the same steps as checkClockSkew and checkClockDrift.
     */
    public void checkClockJitter() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockDrift() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The throw inside try is caught immediately, so control always reaches the catch and
     * rethrows.
     */
    public void throwWrappedIssue() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedProblem() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * The args parameter is never read; any array, or null, gives the same output.
     */
    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Returns a Date for the moment of the call.
     */
    public Date getCurrentDate() {
        return new Date();
    }
}
