/*
 * Holds stateless helpers that spin, throw a wrapped exception, return the current time, compare
 * clock readings or print a line from StringDecoder.DEC, each usable alone.
 */
package com.norroza.hutou.zaisht19;

import StringKeys.StringDecoder;

import java.util.Date;

public class SystemChecks {
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // busy wait
        }
    }

    public void throwAndWrap() {
        try {
            // Any Exception raised here exits as a RuntimeException wrapping it.
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockOrder() {
        final long first = System.currentTimeMillis();

        // If the clock stands still, the second and third reads equal first and the equal branch
        // prints, while a reading below first needs the clock set back.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.DEC("", ""));
        } else {
            System.out.println(StringDecoder.DEC("", ""));
        }
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.DEC("", ""));
    }

    public void raiseRuntimeError() {
        try {
            throw new Exception(StringDecoder.DEC("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
