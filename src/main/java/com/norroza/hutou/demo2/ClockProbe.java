/*
 * Stateless helper class that prints StringDecoder results, returns the current Date, compares
 * successive clock reads and wraps a checked exception in an unchecked one.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

public class ClockProbe {

    public static void printNotice(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date nowDateValue() {
        return new java.util.Date();
    }

    public void checkClockDrift() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    public static void printGreeting(final String[] message) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void countLoop() {
        for (int step = 0; step < 10; step++) {
        }
    }

    public void idleLoop() {
        for (int pass = 0; pass < 10; pass++) {
        }
    }
}
