/*
 * A field-free utility with three clock comparisons, a Date factory, a static printer, an
 * always-throwing method and an empty loop. Each clock method sets a base from
 * System.currentTimeMillis and re-reads the clock for every test. That picks one of three decoded
 * lines: earlier, same millisecond, or later.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class ClockUtils {

    /**
     * The first test catches a clock that stepped back. The second re-reads rather than reusing
     * the first re-read, so a tick between the two sends control to the last branch.
     */
    public void checkElapsedTime() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same as checkElapsedTime. With a start of 7 and re-reads of 8 then 8, both tests fail and
     * the final line prints.
     */
    public void checkTickSkew() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Every call returns its own new Date set to the current time.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * The parameter is never used, so any array, even null, gives the same output.
     */
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Always throws a RuntimeException whose cause is the inner checked Exception.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so the only work is ten increments of i.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A third copy of the same three-way test; all three read the clock the same way.
     */
    public void compareClockTicks() {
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
