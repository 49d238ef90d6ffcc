/*
 * Stateless helpers: three methods always throw, one compares wall-clock reads, two print lines
 * and one spins. Each call is independent.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

public class FaultInjector {

    /**
     * The thrown RuntimeException carries the original Exception as its cause, so getCause()
     * returns it with its message. throwWrapper and throwChained do the same.
     */
    public void throwNested() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapper() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one of three messages depending on how a second and third clock read compare with
     * start.
     */
    public void verifyClock() {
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
     * Ignores args and prints one line.
     */
    public static void logLine(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void logBlock(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void throwChained() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations; nothing is waited on.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }
}
