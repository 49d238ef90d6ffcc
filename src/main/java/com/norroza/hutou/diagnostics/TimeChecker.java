/*
 * A fields-free utility offering two clock checks, a loop with no effect, two static printers and
 * two current-Date getters. The clock checks store one currentTimeMillis value and compare it with
 * later reads to choose one of three decoded messages.
 */
package com.norroza.hutou.diagnostics;

import codec.StringDecoder;

import java.util.Date;

public class TimeChecker {
    /**
     * The stored reading stays fixed while each condition reads the clock again.
     */
    public void checkClockSpan() {
        long reading = System.currentTimeMillis();
        // For example, a stored value of 2000 with a later read of 2000 skips this branch and
        // takes the equality branch.
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockStep() {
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
     * Loops with k from 0 to 9 and has no effect.
     */
    public void spinIdle() {
        for (int k = 0; k < 10; k++) { }
    }

    /**
     * Prints a decoded line whatever args holds.
     */
    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Each call allocates a new Date for the present moment.
     */
    public Date getStartDate() {
        return new Date();
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date getTimestamp() {
        return new Date();
    }
}
