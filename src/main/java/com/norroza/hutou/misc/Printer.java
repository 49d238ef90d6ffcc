/*
 * Groups console and exception helpers with no fields, so calls do not affect one another.
 * checkClock reads the system clock up to three times and prints a decoded string for a clock that
 * moved back, the same millisecond, or a later time. The two throw methods always raise
 * RuntimeException, and the four static print methods each write one decoded string regardless of
 * input.
 */
package com.norroza.hutou.misc;

import StringKeys.StringDecoder;

public class Printer {
    public void checkClock() {
        // If the clock is adjusted backward between reads, the first branch is taken.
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
     * The caller receives a RuntimeException; getCause() returns the checked Exception holding the
     * decoded message.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Static, so it needs no instance; data may be null.
     */
    public static void printFirst(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printSecond(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printThird(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    public static void printFourth(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
