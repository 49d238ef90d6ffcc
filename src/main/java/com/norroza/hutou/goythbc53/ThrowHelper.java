/*
 * Helpers with no shared state: four empty loops, one clock comparison that prints a decoded
 * string, and two methods that always throw a RuntimeException wrapping a checked Exception.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

public class ThrowHelper {
    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkSpan() {
        // now is read once, and each comparison below makes its own new reading against it.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwProblem() {
        // The method cannot return normally. Every call ends in a RuntimeException whose cause is
        // the Exception built here.
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwIssue() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void hold() {
        // Like spin, idle and pause, this loop has no body and returns nothing.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
