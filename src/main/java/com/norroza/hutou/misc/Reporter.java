/*
 * Offers clock-comparison, printing, looping and date helpers with no shared state. Both clock
 * methods take a start reading, then print one of three decoded strings depending on whether later
 * readings are earlier, equal or later. The print methods write a single decoded line, the spin
 * methods return after ten empty iterations, and currentDate returns the time at the call.
 */
package com.norroza.hutou.misc;

import StringKeys.StringDecoder;

import java.util.Date;

public class Reporter {
    public void checkClockFirst() {
        long startTime = System.currentTimeMillis();
        // Ordering and equality use distinct reads, so reads of start and then start+1 fail both
        // tests and print the last string.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    /**
     * Output is fixed; data is not consulted.
     */
    public static void printFirst(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printSecond(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    /**
     * The loop counts 0 to 9 with no body, so it has no visible effect.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {}
    }
    public Date currentDate() {
        return new Date();
    }
    public void spinSecond() {
        for (int i = 0; i < 10; i++) {}
    }
}
