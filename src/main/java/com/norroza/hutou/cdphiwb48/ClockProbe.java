/*
 * A plain class with no fields, whose methods each run on their own. It has two identical clock
 * checks that print one of three decoded messages, a method that never returns normally, two
 * methods that return the current time as a new Date, and two static printers.
 */
package com.norroza.hutou.cdphiwb48;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockProbe {
    /**
     * For example, start is 5000 and the second read gives 5000, so the first test fails; the
     * third read gives 5001, so the equality test fails and the last branch prints.
     */
    public void checkTime() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Any Exception raised in the try, including one from decode, ends up as the cause of the
     * RuntimeException that is thrown.
     */
    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date holding the wall-clock time to the millisecond.
     */
    public Date currentSnapshot() {
        return new Date();
    }

    public void verifyClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date snapshotDate() {
        return new Date();
    }

}
