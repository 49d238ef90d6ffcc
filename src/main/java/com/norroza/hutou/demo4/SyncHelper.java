/*
 * A field-free helper whose methods work on their own. One always throws, one compares clock
 * reads, one prints, two return new Date objects, and two run empty loops.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class SyncHelper {

    /**
     * Wraps the checked Exception, so the method always fails with an unchecked RuntimeException.
     */
    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition calls the clock afresh. A base of 100 followed by re-reads of 101 and 101
     * fails both tests and prints the last line.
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

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Both getSyncDate and getNowDate return a fresh Date stamped at the moment of the call.
     */
    public Date getSyncDate() {
        return new Date();
    }

    /**
     * The loop runs ten empty iterations; pauseBriefly is the same.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
