/*
 * Collects three throwing methods, one clock check, two empty loops and a date getter, none
 * sharing state. Each throw method always ends in a RuntimeException wrapping a checked Exception
 * with a decoded message. checkClock prints a decoded string chosen by comparing later clock reads
 * with a start read, and currentDate returns a Date for the moment of the call.
 */
package com.norroza.hutou.misc;

import StringKeys.StringDecoder;

import java.util.Date;

public class Worker {
    /**
     * The catch block rethrows the exception unchecked, so no throws clause is needed.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClock() {
        long startTime = System.currentTimeMillis();
        // Start 700 with a second read of 700 and a third of 702 falls through to the final
        // branch.
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwThird() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {}
    }
    public void spinSecond() {
        for (int i = 0; i < 10; i++) {}
    }
    /**
     * Each call returns a separate, mutable Date instance.
     */
    public Date currentDate() {
        return new Date();
    }
}
