/*
 * Holds helpers that only print or throw. compareClock and compareTimes share one body, which
 * records the time, reads the clock again and prints one of three decoded messages. throwWrapped
 * always throws, and the three static print methods each print one decoded string, needing no
 * instance.
 */
package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

public class MessageHelper {

    public void compareClock() {
        long now = System.currentTimeMillis();
        // Here, the third read decides the == test, so with now 500, reads of 500 then 501 fall
        // through both tests.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        try {
            // The Exception is wrapped in a RuntimeException, so callers need no try block, and
            // the method always ends by throwing.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareTimes() {
        long now = System.currentTimeMillis();
        // Passing this test needs the system clock to step back between two reads in the same
        // call.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        }
        else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void spinLoop() {
        int limit = 10;
        for (int k = 0; k < limit; k++) {
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
