/*
 * Holds two methods that always rethrow a checked exception as a RuntimeException, a Date factory,
 * and two methods that compare a base clock reading with later reads. Each comparison method
 * prints one of three decoded lines for a backwards, unchanged or forward clock. Two static
 * methods each print a single line. No fields are shared, so call order does not matter.
 */
package com.norroza.hutou.demo3;

import strings.StringDecoder;

import java.util.Date;

public class MixedHelper {
    public void throwNestedIssue() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            // The thrown exception is always a RuntimeException carrying the checked one as its
            // cause.
            throw new RuntimeException(ex);
        }
    }
    public Date currentDateValue() {
        // A new Date per call, holding the current millisecond time.
        return new Date();
    }

    public void compareTimeTicks() {
        long mark = System.currentTimeMillis();
        // Taken only if the wall clock moved backwards after mark was read.
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public static void printReport(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNote(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkTimeSkew() {
        long base = System.currentTimeMillis();
        // Identical three-way comparison to compareTimeTicks, using base as the reference reading.
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedIssue() {
        try {
            // The message comes from StringDecoder; the exception is caught immediately below and
            // never escapes unwrapped.
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
