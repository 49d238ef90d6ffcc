/*
 * Field-free helper with two static printers that write decoded text to standard out, two
 * wall-clock comparisons that print one of three decoded messages, a current-date factory and two
 * empty ten-step loops.
 */
package com.norroza.hutou.bhizwqc68;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimingHelper {
    /**
     * The array argument is not read, so null is accepted.
     */
    public static void printFirst(String[] bring){
        System.out.println(StringDecoder.decode("", ""));

    }
    public static void printSecond(String[] bring){
        System.out.println(StringDecoder.decode("", ""));

    }
    public void compareClockFirst() {
        // The equality test uses a third reading, not the second. With 900, 900 and 901, "<"
        // fails, "==" fails and the else line prints.
        long first = System.currentTimeMillis();
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Ten empty iterations, then return.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void compareClockSecond() {
        long first = System.currentTimeMillis();
        // The "<" test holds only if the wall clock is set back after the first read.
        if ((System.currentTimeMillis() < first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else if ((System.currentTimeMillis() == first)) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Returns a new Date for the current instant each time.
     */
    public Date currentDate() {
        return new Date();
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
