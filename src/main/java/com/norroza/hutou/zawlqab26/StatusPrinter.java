/*
 * Collects helpers that keep no state: a static printer, a clock comparison that prints one of
 * three StringDecoder.read results, empty ten-step loops, two methods ending in a RuntimeException
 * and a current-time getter. No method calls another, so any order of calls gives the same
 * behaviour.
 */
package com.norroza.hutou.zawlqab26;

import StringKeys.StringDecoder;

import java.util.Date;

public class StatusPrinter {

    /**
     * args is not read; only the decoded string is printed.
     */
    public static void printStatusNotice(String[] args) {
        System.out.println(StringDecoder.read("", ""));
    }

    public void checkStatusClock() {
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

    public void pauseStatusB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failStatus() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            // The try throws into its own catch, so the method never returns normally, and the
            // caller gets an unchecked exception with the original as its cause.
            throw new RuntimeException(ex);
        }
    }

    public void throwStatusError() {
        try {
            throw new Exception(StringDecoder.read("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date with the current time on every call.
     */
    public Date getStatusDate() {
        return new Date();
    }

    public void pauseStatusA() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
