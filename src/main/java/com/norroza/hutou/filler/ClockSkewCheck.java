/*
 * A helper class whose methods compare successive clock readings, print decoded text, throw a
 * wrapped exception or run empty ten-step loops. It holds no fields, so each call is independent
 * of the others.
 */
package com.norroza.hutou.filler;

import StringKeys.StringDecoder;

public class ClockSkewCheck {
    public void checkClockSkew() {
        // before is read only once, and each later test reads the clock again. A result of "equal"
        // means only that the third reading matched the first.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The checked Exception is caught at once and rethrown as a RuntimeException with it as the
     * cause. The method never returns normally, and callers need no throws clause.
     */
    public void failWithException() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == before) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void repeatTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void pauseTenSteps() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void runTenSteps() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public static void printBadge(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
