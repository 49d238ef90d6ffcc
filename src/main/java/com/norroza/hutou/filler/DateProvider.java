/*
 * A class without state that returns Date objects for the current time, runs empty ten-step loops,
 * throws a wrapped exception and prints decoded text.
 */
package com.norroza.hutou.filler;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProvider {
    public Date createTimestamp() {
        return new Date();
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public Date createSnapshotDate() {
        return new Date();
    }

    public void loopTenTimesAgain() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    /**
     * Callers receive a RuntimeException whose getCause() is the thrown Exception, which carries
     * the decoded message.
     */
    public void throwAndWrap() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The method is static and never reads the args array, so passing null causes no failure
     * inside it.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
