/*
 * Holds fields-free helpers. One compares the first clock reading with later reads and prints one
 * of three decoded messages, three methods always throw, one returns the current Date, and two
 * static methods print a decoded line.
 */
package com.norroza.hutou.rjmnsa0;

import codec.StringDecoder;

import java.util.Date;

public class TimeProbe {
    /**
     * The first reading is kept in first and each condition compares it with a new read.
     */
    public void checkClockMonotonic() {
        long first = System.currentTimeMillis();
        // This branch is taken only if the clock reads earlier than first, which a wall-clock
        // adjustment can cause.
        if (System.currentTimeMillis() < first) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == first) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    /**
     * The three throwWrapped methods use the same steps. Each wraps the checked Exception in a
     * RuntimeException, so callers always receive an unchecked exception.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * A new Date for the time of the call.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Ignores args and writes one decoded line to standard output.
     */
    public static void printCheckResult(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode("", ""));
    }
}
