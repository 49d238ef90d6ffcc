/*
 * Bundles three clock checks, two throwing methods, one print method and one empty loop, with no
 * fields shared between them. Each clock check records a start time and tests two further readings
 * in turn, printing a decoded string for the first test that holds or for the fallback. The throw
 * methods always leave by an unchecked exception, so any caller that invokes them must expect
 * control not to return.
 */
package com.norroza.hutou.misc;

import StringKeys.StringDecoder;

public class Runner {
    public void checkClockFirst() {
        // The start is captured before either comparison; it is the reference point for both
        // tests.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            // Reached only if the clock moves backward between the two reads.
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            // Reached when the third read falls in the same millisecond as the start, e.g. 2000
            // and 2000.
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    /**
     * The checked Exception is caught at once and rethrown as the cause of an unchecked one.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same logic as the other two checks, with its own independent start reading.
     */
    public void checkClockThird() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }
    public void throwSecond() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * data is ignored, so null and empty arrays behave alike.
     */
    public static void printFirst(String[] data) {
        System.out.println(StringDecoder.decode("", ""));
    }
    /**
     * Runs ten iterations with an empty body, then returns.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {}
    }
}
