/*
 * A plain class with no fields. It offers two clock-comparison checks that print one of three
 * decoded messages, three methods that never return normally, and two methods returning a fresh
 * Date.
 */
package com.norroza.hutou.diagnostics;

import codec.StringDecoder;

import java.util.Date;

public class DateProvider {
    /**
     * Wrapping the checked Exception in a RuntimeException lets callers skip try/catch. Any
     * exception thrown by the decode call is also caught and wrapped.
     */
    public void throwWrappedSignal() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void checkClockBias() {
        long reading = System.currentTimeMillis();
        // Reading again in each test means the else branch runs when the clock has moved forward
        // past the stored value, for example 1000 then 1002.
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void checkClockOffset() {
        long reading = System.currentTimeMillis();
        if (System.currentTimeMillis() < reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else if (System.currentTimeMillis() == reading) {
            System.out.println(StringDecoder.decode("", ""));
        } else {
            System.out.println(StringDecoder.decode("", ""));
        }
    }

    public void throwWrappedHalt() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * getCurrentDate and getTimestamp both return a new Date of the call time, and the two results
     * are never the same object.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void throwWrappedStop() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public Date getTimestamp() {
        return new Date();
    }
}
