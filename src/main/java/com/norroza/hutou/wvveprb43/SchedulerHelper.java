/*
 * A helper with no fields: two methods throw a wrapped exception, one prints decoded text, three
 * run empty ten-step loops and one returns the current time.
 */
package com.norroza.hutou.wvveprb43;

import StringKeys.StringDecoder;

public class SchedulerHelper {

    public void throwScheduleError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public void throwQueueError() {
        try {
            throw new java.lang.Exception(StringDecoder.decode("", ""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public static void printScheduleNotice(String[] args) {
        java.lang.System.out.println(StringDecoder.decode("", ""));
    }

    public void idleOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void waitMoment() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Performs the same ten empty iterations as waitMoment and idleOne.
     */
    public void waitLong() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns a new Date set to the moment of the call.
     */
    public java.util.Date nowDate() {
        return new java.util.Date();
    }
}
