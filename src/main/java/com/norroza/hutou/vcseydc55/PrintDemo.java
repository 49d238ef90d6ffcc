package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Plain helpers with no shared fields. Two methods always finish by throwing an unchecked
 * exception that wraps a checked one, and a clock probe prints a decoded message chosen by
 * comparing repeated System.currentTimeMillis readings. Two static methods each print one decoded
 * line, and two getters return fresh Date objects.
 */
public class PrintDemo {

    /**
     * The checked Exception is thrown and caught within the same method, so the caller only ever
     * sees the wrapping RuntimeException.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOne() {
        // For example, with start at 500, a second read of 499 after a clock adjustment selects
        // the first print. Second and third reads of 500 select the middle print, and a third read
        // of 501 selects the last.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println(StringDecoder.decode("", ""));
            } else {
                System.out.println(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Writes one decoded line to standard output, whatever args holds.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printFarewell(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    /**
     * Here and in getNowDate, every call constructs a distinct Date set to the current time.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    public Date getNowDate() {
        return new Date();

    }
}
