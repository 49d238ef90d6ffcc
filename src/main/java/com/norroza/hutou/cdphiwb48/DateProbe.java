/*
 * Holds no state and offers a three-way clock comparison that prints, two Date factories, two
 * methods that never return normally, and two static printers that ignore their argument.
 */
package com.norroza.hutou.cdphiwb48;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProbe {
    /**
     * The three branches cover a later clock read that moved back, stayed on start's millisecond,
     * or moved forward.
     */
    public void checkClock() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a separate Date, so a caller can change one without affecting another
     * caller's copy.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The args parameter is never read, so null is accepted.
     */
    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

}
