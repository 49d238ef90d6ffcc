/*
 * Holds helpers that keep no state: two clock comparisons that each print one of three
 * StringDecoder.read results, a method that ends in a RuntimeException, three ten-step loops with
 * empty bodies and a static printer. None calls another, so the order of calls does not matter.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

public class LogWriter {

    public void checkLogClock() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    public void throwLogError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // Rethrowing as RuntimeException keeps the checked Exception as the cause and spares
            // callers a throws clause.
            throw new RuntimeException(ex);
        }
    }

    public void pauseLogB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLogC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Uses the same three branches as checkLogClock.
     */
    public void verifyLogClock() {
        long now = System.currentTimeMillis();
        // Reports whether the clock went back, stood still or moved on since the first reading
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.read("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.read("", ""));
        } else {
            System.out.println(StringDecoder.read("", ""));
        }
    }

    /**
     * args is not read, so null works too.
     */
    public static void printLogNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    /**
     * i runs from 0 to 9, ten passes with an empty body, and the method leaves no state behind.
     */
    public void pauseLogA() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
