/*
 * A stateless class with a clock check, two methods that never return normally, a Date getter, two
 * static printers and a loop with no effect. The clock check stores one reading and compares it
 * against new reads to pick one of three decoded messages.
 */
package com.norroza.hutou.rjmnsa0;

import codec.StringDecoder;

import java.util.Date;

public class ClockChecker {
    /**
     * With reading 7000, a read of 7000 selects the middle message and any later value selects the
     * last.
     */
    public void checkClockTick() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Throws a RuntimeException wrapping a checked Exception; it never returns normally.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns a new Date for the call time.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Static printer that never reads args.
     */
    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Counts k from 0 to 9 with no effect.
     */
    public void idleTenTimes() {
        for (int k = 0; k < 10; k++) { }
    }
    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
