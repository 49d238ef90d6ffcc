/*
 * A stateless class of independent helpers. One compares a starting clock read with later reads to
 * print one of three decoded lines, and two static methods print a decoded line each. Two loop ten
 * times with empty bodies, and two return the current Date.
 */
package com.norroza.hutou.doeefpb41;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeStampLogger {

    public void compareTimeStamps() {
        // Each test calls the clock again. With reads of 5, 5 and 6, the equality test sees 6 and
        // the last line prints.
        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }

        return;
    }

    /**
     * The args array is ignored, so null is accepted.
     */
    public static void printInfoNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    public static void printNoticeMessage(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
        return;
    }

    /**
     * The loop makes ten passes, not one, with an empty body.
     */
    public void idleLoopOnce() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    public void loopSpinCount() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

        return;
    }

    /**
     * Each call returns a separate Date for the current millisecond, as todayDate does.
     */
    public Date currentDateStamp() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }
}
