/*
 * Two methods end by throwing a RuntimeException around a checked Exception, and one prints a
 * decoded message chosen by comparing three wall-clock readings. Three static methods print
 * decoded text and one method returns the current date, with no state linking them.
 */
package com.norroza.hutou.diagnostics;

import StringKeys.StringDecoder;

import java.util.Date;

public class ExceptionProbe  {
    public void causeRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockNow() {
        long start = System.currentTimeMillis();
        // With start = 2000, a second read of 1999 prints the first message, and reads of 2000
        // then 2000 print the middle one. Any other third read prints the last.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * Works like causeRuntimeError: callers reach the decoded message through
     * getCause().getMessage().
     */
    public void wrapCheckedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * headline, subline and trailer printers all ignore args.
     */
    public static void printHeadline(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printSubline(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printTrailer(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public Date dateNowValue() {
        return new Date();
    }
}
