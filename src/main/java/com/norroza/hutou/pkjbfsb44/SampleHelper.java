/*
 * A plain class with no fields and no Android dependency. Three methods compare fresh clock
 * readings with one taken at entry and print a decoded string for the earlier, equal or later
 * case. One method always throws a RuntimeException around a checked Exception, two static methods
 * print a decoded line, and one returns the current Date. Each call stands alone.
 */
package com.norroza.hutou.pkjbfsb44;

import StringKeys.StringDecoder;

public class SampleHelper {

    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Because the method always ends here, code after a call to it is never reached.
            throw new RuntimeException(e);
        }
    }

    public void compareClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison uses a new reading each time. Example: start 2000, then 1999 after a
        // clock step back, which prints the first message.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void logClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printMessage(String[] args) {
        // The args parameter is ignored, so any array, including null, works.
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }
}
