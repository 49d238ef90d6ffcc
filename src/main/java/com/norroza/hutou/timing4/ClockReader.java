package com.norroza.hutou.timing4;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Keeps no fields, so calls share no state and need no order.
 */
public class ClockReader {

    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    /**
     * Builds a new Date from the current time on every call; nothing is cached.
     */
    public Date currentDate() {
        return new Date();
    }

    public void compareClockOne() {
        // Three separate clock reads are involved: this one, then one per branch test. Example:
        // reads of 500, 499 take the first branch if the clock was set back by a millisecond.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void spinTwice() {
        for (int index = 0; index < 10; index++) {
            continue;
        }
    }

    public void compareClockTwo() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The args array is never read, so a null array is accepted.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
