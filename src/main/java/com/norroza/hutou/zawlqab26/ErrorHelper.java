/*
 * Collects helpers that touch no fields: a ten-step empty loop, a static printer, two clock
 * comparisons that print one of three StringDecoder.read results, and three methods that build a
 * checked Exception and rethrow it as a RuntimeException. Since no method calls another, each can
 * be used alone and in any order.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

public class ErrorHelper {

    public void idleHelper() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * args is not read; only the decoded string is printed.
     */
    public static void printHelperNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public void verifyHelperClock() {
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
     * Has the same three branches as verifyHelperClock.
     */
    public void checkHelperClock() {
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

    public void failHelper() {
        // The try throws straight into its own catch, so the method never returns normally; the
        // catch turns the checked Exception into an unchecked one.
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same wrapping as failHelper: the decoded text is reachable through getCause().getMessage().
     */
    public void raiseHelperFailure() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same wrapping again; callers that want to carry on must catch RuntimeException.
     */
    public void throwHelperError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
