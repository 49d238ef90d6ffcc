/*
 * A plain helper with no fields, grouping wall-clock comparisons, a date getter, an
 * always-throwing method and static print helpers. Each method stands alone and none depends on
 * call order.
 */
package com.norroza.hutou.doddmb1;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockPrinter {

    /**
     * Prints one of three messages depending on whether a later clock read is before, equal to or
     * after start; equal is the usual case when both reads fall in one millisecond.
     */
    public void reportClockDrift() {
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
     * Each call returns a new, separately mutable Date at millisecond precision.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as its cause
     * inside an unchecked RuntimeException, so callers need no throws clause. If decode itself
     * throws, that exception is wrapped the same way.
     */
    public void throwInner() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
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
     * Prints one line; the args array is never read.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
