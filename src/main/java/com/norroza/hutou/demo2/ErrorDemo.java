/*
 * Collects standalone helpers with no shared state: one always throws an unchecked wrapper around
 * a checked exception, two compare consecutive clock readings, and the rest print decoded text,
 * loop ten times, or return the current Date.
 */
package com.norroza.hutou.demo2;

import StringKeys.StringDecoder;

import java.util.Date;

public class ErrorDemo {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrder() {
        long t1 = System.currentTimeMillis();
        // Reads the clock again rather than reusing a single value; if the system clock is set
        // back between reads, the first branch prints.
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockStatus() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printFirst(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date currentDate() {
        // A new Date each call, so two calls can differ by the elapsed milliseconds.
        return new Date();
    }

    public void spinExtra() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date dateSnapshot() {
        return new Date();
    }
}
