/*
 * Four instance methods each read the wall clock, read it again, and print one of three messages
 * from StringDecoder.decode depending on whether the new reading is earlier than, equal to, or
 * later than the saved one. Three static methods print one decoded line each and ignore their
 * args. Nothing is stored between calls.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

/**
 * This class contains stub methods.
 */

public class ClockWatcher {

    public void watchClockOne() {
        // The next reading happens inside the condition. With millisecond resolution, both
        // readings often fall in the same millisecond, which selects the equal branch. The earlier
        // branch is taken only if the system clock is set back between readings.
        long markerA = System.currentTimeMillis();
        if (System.currentTimeMillis() < markerA) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == markerA) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void watchClockTwo() {
        long markerB = System.currentTimeMillis();
        if (System.currentTimeMillis() < markerB) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == markerB) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void watchClockThree() {
        long markerC = System.currentTimeMillis();
        if (System.currentTimeMillis() < markerC) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == markerC) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void watchClockFour() {
        long markerD = System.currentTimeMillis();
        if (System.currentTimeMillis() < markerD) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == markerD) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printIntro(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
