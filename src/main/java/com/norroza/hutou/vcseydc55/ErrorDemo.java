package com.norroza.hutou.vcseydc55;

import StringKeys.StringDecoder;

import java.util.Date;

/**
 * Five methods here end every call by throwing a RuntimeException that wraps a checked Exception
 * carrying a decoded message. These let callers trigger an unchecked failure without declaring
 * throws. A getter returns the current Date, and a ten-step loop runs with an empty body. The
 * class has no fields, so calls do not affect one another.
 */
public class ErrorDemo {

    /**
     * The try block exists only to convert the checked Exception into an unchecked one. The
     * original stays available as the cause, so stack traces show both.
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Works the same way as throwWrappedError, and never completes normally.
     */
    public void throwWrappedErrorTwo() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorThree() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorFour() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedErrorFive() {
        try {
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new mutable Date stamped with the construction time is returned on every call.
     */
    public Date getCurrentDate() {
        return new Date();

    }

    /**
     * Ten iterations with nothing in the body, so the method leaves no state behind.
     */
    public void spinLoop() {
        for (int h = 0; h < 10; h++) {
        }
    }
}
