/*
 * Clock checks and static printers with no fields or shared state. Each check method takes a start
 * reading, then compares it against two further readings to choose one of three decoded lines to
 * print. The outcome depends only on timing between reads, so results vary from call to call.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

public class TimeChecker {
    /**
     * The args parameter is ignored, and exactly one line is printed per call.
     */
    public static void printBlock(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkStamp() {
        // start holds the wall-clock time in milliseconds at method entry.
        long start = System.currentTimeMillis();
        // A fresh reading can be smaller than start only if the system clock is moved back between
        // the two calls.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            // A third read is compared here. With start 2000, a second read of 2000 and a third of
            // 2001, neither test passes and the else line prints.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkOrder() {
        // checkOrder, checkClock and checkDrift repeat the checkStamp logic exactly, so a change
        // to one will not reach the others.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Static and independent of any instance state, so it prints the same decoded line on every
     * call.
     */
    public static void printNote(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * As in the other checks, the equality branch is the usual outcome when all reads fall within
     * one millisecond.
     */
    public void checkDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
}
