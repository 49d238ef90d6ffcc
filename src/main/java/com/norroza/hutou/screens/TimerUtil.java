/*
 * Holds no fields. raiseTimeout throws an unchecked wrapper around a checked exception. checkClock
 * prints one of three decoded messages by comparing two clock reads. Two static methods print a
 * decoded line each. busyWait and spinOnce each run ten empty iterations. getNowDate returns the
 * current time.
 */
package com.norroza.hutou.screens;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * This class contains stub methods.
 */

public class TimerUtil {

    public void raiseTimeout() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // now is the first reading; this comparison uses a second, later one.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printSubtitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
            // Waiting
        }
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
            // Spinning
        }
    }

    public Date getNowDate() {
        return new Date();
    }
}
