/*
 * Runs the same three-way clock comparison in three separate methods, each capturing its own
 * reading and printing one of three decoded messages, and offers a main entry point that prints
 * one decoded message when run as a program. Two methods always throw a RuntimeException wrapping
 * a checked Exception; nothing is stored between calls.
 */
package com.norroza.hutou.wshnxv21;

import StringKeys.StringDecoder;

public class TimeProbe {
    public void reportClockA() {
        long epochMsA = System.currentTimeMillis();

        // Readings are milliseconds since the epoch; if the second and third reads fall in the
        // same millisecond as the first, this test fails and the middle branch prints.
        if (System.currentTimeMillis() < epochMsA) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == epochMsA) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void reportClockB() {
        long epochMsB = System.currentTimeMillis();

        if (System.currentTimeMillis() < epochMsB) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == epochMsB) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void reportClockC() {
        long epochMsC = System.currentTimeMillis();

        if (System.currentTimeMillis() < epochMsC) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == epochMsC) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * main ignores its arguments; the JVM calls it when this class is launched directly.
     */
    public static void main(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
