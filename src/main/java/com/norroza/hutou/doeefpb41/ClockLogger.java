/*
 * A plain class whose instance methods each read the system clock several times and print one of
 * three decoded lines. Its static methods each print a single decoded line, and one method returns
 * a fresh Date. The methods keep no state, so any of them can be called alone and in any order.
 */
package com.norroza.hutou.doeefpb41;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockLogger {

    public void compareWallClock() {
        // The three reads are separate calls. The equality test compares the baseline with the
        // third read, not the second. Reads of 200, 200 and 200 print the middle line, while reads
        // of 200, 200 and 203 fall to the last line.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void inspectClockTime() {
        // The code is the same as compareWallClock, so branch choice depends only on how far the
        // clock moves between calls.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    public void evaluateClockOrder() {
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    /**
     * The args parameter is unused. Callers may pass null without effect on the output.
     */
    public static void printCheckpointMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printWarningMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printStatusMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    /**
     * Each call returns a distinct Date set to the current time in milliseconds.
     */
    public Date provideCurrentDate() {
        return new Date();
    }
}
