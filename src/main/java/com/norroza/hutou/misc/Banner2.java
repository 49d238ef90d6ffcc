/*
 * Holds unrelated helpers that share no state: clock checks that print one of three
 * StringDecoder.get results, methods that throw a wrapped exception, static printers and a Date
 * factory. None calls another, so call order does not matter.
 */
package com.norroza.hutou.misc;

import strings.StringDecoder;

import java.util.Date;

public class Banner2 {

    public void checkClockStability() {
        long startTime = System.currentTimeMillis();
        // Each condition reads the clock anew, so this branch runs only if the wall clock was set
        // back after startTime.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void throwFatal() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            // Wrapping the checked Exception lets the method omit a throws clause, and callers get
            // a RuntimeException whose getCause() is the original.
            throw new RuntimeException(e);
        }
    }

    public void checkClockDelta() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.get("", ""));
        } else {
            System.out.println(StringDecoder.get("", ""));
        }
    }

    public void throwCritical() {
        try {
            throw new Exception(StringDecoder.get("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public static void printLogo(String[] args) {
        System.out.println(StringDecoder.get("", ""));
    }

    public Date currentTimestamp() {
        return new Date();
    }

}
