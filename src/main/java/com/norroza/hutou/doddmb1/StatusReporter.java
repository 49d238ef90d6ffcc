/*
 * Stateless helpers that print single lines, run empty loops, compare clock reads or always throw.
 * None shares data with another.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

public class StatusReporter {

    /**
     * Prints one line; args is never read.
     */
    public static void printNote(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printCaption(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Ten empty iterations with no effect on state.
     */
    public void pauseOnce() {
        for (int i = 0; i < 10; i++) {}
    }

    public void pauseTwice() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The outcome depends on whether a later clock read falls before, on or after start.
     */
    public void verifyOrder() {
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
     * Always throws, wrapping the checked Exception as the cause of a RuntimeException.
     */
    public void throwOnFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
