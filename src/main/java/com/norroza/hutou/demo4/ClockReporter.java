/*
 * A field-free helper offering a Date factory, a static printer that ignores its arguments, four
 * empty counting loops, and one three-way clock comparison. Its methods do not call one another.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockReporter {

    /**
     * The body is empty, so the loop finishes after ten increments with no effect; spinLoop,
     * idleWait and pauseBriefly match it.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Creates a new Date each time, so two calls give separate objects.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A base reading of 2000 followed by re-reads of 2000 and then 2003 fails both tests and falls
     * to the last print.
     */
    public void checkClockDrift() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

}
