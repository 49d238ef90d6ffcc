/*
 * A field-free class that probes the wall clock once and otherwise produces exceptions and dates.
 * The clock method prints a decoded message chosen by comparing two or three currentTimeMillis
 * readings. Two methods always throw a RuntimeException wrapping a checked one. Four factories
 * each return a new Date for the moment of the call.
 */
package com.norroza.hutou.demo4;

import StringKeys.StringDecoder;

import java.util.Date;

public class DateProbe {

    public void checkClockDrift() {
        long now = System.currentTimeMillis();
        
        // Every branch test reads the clock again, so successive probes can land in different
        // branches.
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Always ends by throwing a RuntimeException that carries the Exception as its cause.
     */
    public void rethrowQuietly() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date createTimestamp() {
        return new Date();
    }

    public Date newTimestamp() {
        return new Date();
    }

    /**
     * Behaves the same as the other three Date methods; two calls in the same millisecond still
     * give distinct objects that compare equal.
     */
    public Date currentDate() {
        return new Date();
    }
}
