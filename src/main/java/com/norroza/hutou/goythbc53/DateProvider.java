/*
 * Time helpers with no fields. The Date methods return the current instant, the check methods
 * compare readings of the wall clock and print one of three decoded strings, and the static
 * methods print a single decoded line.
 */
package com.norroza.hutou.goythbc53;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {
    /**
     * args is never read; the method prints exactly one line per call.
     */
    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkElapsed() {
        long start = System.currentTimeMillis();
        // Each test takes its own clock reading. Under a steady clock this branch is skipped, and
        // the outcome depends on whether a millisecond boundary passes before the equality test.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Every call allocates a new Date, so callers may change it without affecting other callers.
     */
    public Date nowDate() {
        return new Date();
    }

    public void checkInterval() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public Date stampDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public static void printLog(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
