/*
 * Field-free methods that do not depend on each other. Three return a new Date for the moment of
 * the call. Two static methods print one decoded line and ignore their argument. One loops ten
 * times, and one always throws a RuntimeException that wraps a checked exception with a decoded
 * message.
 */
package com.norroza.hutou.timing3;

import StringKeys.StringDecoder;

import java.util.Date;

public class TimeReporter {
    public TimeReporter() {}

    public void failWithRuntime() {
                try {
                    // The wrapped exception is the cause of the RuntimeException the caller
                    // receives.
                    throw new java.lang.Exception(StringDecoder.decode("",""));
                } catch (java.lang.Exception e) {
                    throw new java.lang.RuntimeException(e);
                }
            }

    public Date getLastDate() {
        // Despite the name, no earlier time is stored; this returns the time of the call.
        return new Date();
    }

    public void idle() {
                for (int pass = 0; pass < 10; pass++) {
                }
            }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getNowDate() {
        return new Date();
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode("",""));
    }

    public Date getCurrentDate() {
        return new Date();
    }
}
