/*
 * Groups independent helpers that share no state: two return the current time as new Date objects,
 * one runs a ten-step loop, one static method prints a decoded line, one picks a decoded message
 * by comparing clock readings, and two always throw. The throwing methods wrap a checked Exception
 * in a RuntimeException.
 */
package com.norroza.hutou.zpfmom12;

import decoder.StringDecoder;

import java.util.Date;

public class ErrorProbe {

    public Date dateNow() {
        // Each call builds a new Date at millisecond precision, so a caller that changes the
        // returned object affects no other caller.
        return new Date();
    }

    public Date timestampNow() {
        return new Date();
    }

    public void idleCycles() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void rethrowAsRuntime() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printLine(String[] line) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public void checkClockOrder() {
        long timeMark = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeMark) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == timeMark) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
