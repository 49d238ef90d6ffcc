/*
 * Stateless helpers that print StringDecoder results, return the current Date, compare clock
 * readings and throw wrapped exceptions; no method depends on another.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

public class ClockReporter {

    public static void printBanner(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void raiseError() {
        try {
            // Creating a checked Exception and catching it at once lets the method raise it as the
            // cause of a RuntimeException without declaring throws, so callers see an unchecked
            // failure and the method never returns normally.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public java.util.Date today() {
        return new java.util.Date();
    }

    public static void printHeader(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void compareClockTicks() {
        long startTime = System.currentTimeMillis();
        // Only a backward change of the wall clock reaches this branch.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printFooter(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void raiseFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }
}
